package com.evnetra.hellobot.home_section.model.response

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.home_section.model.CyroLixBridgeItem
import java.util.ArrayList

/**
 * Parsed by the generated adapter; cyroLixBridges is required, and a missing nextQuery
 * falls back to null.
 */
@JsonClass(generateAdapter = true)
data class CyroLixBridgesResponse(
    val cyroLixBridges: ArrayList<CyroLixBridgeItem>,
    val nextQuery: String? = null
)
