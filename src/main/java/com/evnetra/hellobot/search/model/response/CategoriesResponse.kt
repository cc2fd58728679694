/*
 * Holds the list of category items read from a JSON object's categories field.
 */
package com.evnetra.hellobot.search.model.response

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.home.model.CategoryItem

@JsonClass(generateAdapter = true)
data class CategoriesResponse(
    val categories: ArrayList<CategoryItem>
)
