package com.evnetra.hellobot.push.model

/**
 * Dialog texts for display, with disallow and guide required non-null.
 */
data class PushDialogUiData(
    val type: PushDialogType?,
    val title: String,
    val description: String,
    val allow: String,
    val disallow: String,
    val guide: String
)
