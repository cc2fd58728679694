/*
 * Holds a detail response with a status, a name, a training project number and an image list, all
 * required and non-null.
 */
package com.evnetra.hellobot.aiprofile.model.response

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.aiprofile.model.AiProfileDetailImage

@JsonClass(generateAdapter = true)
data class AiProfileImageDetailResponse (
    val status: String,
    val name: String,
    val trainingProjectSeq: Int,
    val images: List<AiProfileDetailImage>
)
