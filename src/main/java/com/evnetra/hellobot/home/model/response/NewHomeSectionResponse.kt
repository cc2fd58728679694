/*
 * Home section payload: ordered section ids and their details keyed by id, plus optional int-keyed
 * chatbot and fixed-menu collections that default to null.
 */
package com.evnetra.hellobot.home.model.response

import android.util.SparseArray
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenuItem

@JsonClass(generateAdapter = true)
data class NewHomeSectionResponse(
    val sectionIds: ArrayList<String>,
    val sections: Map<String, SectionDetail>,
    val chatbots: SparseArray<ChatbotData>? = null,
    val fixedMenus: SparseArray<FixedMenuItem>? = null
)
