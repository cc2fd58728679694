package com.evnetra.hellobot.language.model

import java.util.Locale

/**
 * One row of the app language list: the language (as a Locale) and whether it is the one in use.
 */
data class LanguageSetting(
    val isSelected: Boolean,
    val locale: Locale,
)
