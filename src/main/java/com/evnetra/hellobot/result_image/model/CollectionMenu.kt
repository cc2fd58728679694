package com.evnetra.hellobot.result_image.model

import java.util.ArrayList

/**
 * One skill menu of a result collection with the result images the user got from it.
 */
data class CollectionMenu(
    val chatbotSeq: Int,
    val fixedMenuSeq: Int,
    val mainImageUrl: String?,
    val resultImages: ArrayList<ResultImage> = ArrayList()
)
