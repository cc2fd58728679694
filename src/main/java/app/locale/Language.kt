/*
 * Maps stored language codes to the supported app languages and their Locale, with Korean as the
 * default.
 */
package app.locale

import app.chatlog.AppPreferences
import java.util.Locale

enum class Language(private val code: String) {
    Korean("ko"),
    Japan("ja"),
    English("en");

    fun getCode() = code

    companion object {
        fun getLocale(): Locale =
            when (fromCode(AppPreferences.getLanguageCode())) {
                English -> Locale.US
                Japan -> Locale.JAPAN
                else -> Locale.KOREA
            }

        /**
         * A null or unknown code falls back to Korean. For example, "fr" gives Korean, and
         * getLocale then gives Locale.KOREA.
         */
        fun fromCode(code: String?) = values().firstOrNull { it.getCode() == code } ?: Korean
    }
}
