package app.ui.text

import android.content.Context

/**
 * Sealed, so every when over UiText must list PlainText and ResourceText, and adding a subtype
 * forces each such when to handle it.
 */
sealed class UiText {

    fun resolve(context: Context): String {
        // Falls back to an empty string when the text cannot be resolved or formatted
        return try {
            when (this) {
                is PlainText -> {
                    // text is itself a format string, so a literal percent sign must be written as
                    // %%; a bad pattern throws and resolves to "".
                    String.format(text, *formatArgs)
                }

                is ResourceText -> {
                    // Needs a Context, so ResourceText only resolves at display time.
                    val format = context.getString(resId)
                    String.format(format, *formatArgs)
                }
            }
        } catch (e: Throwable) {
            ""
        }
    }

    fun format2(): String {
        return when (this) {
            // formatArgs is spread into separate format arguments here
            is PlainText -> String.format(text, *formatArgs)
            is ResourceText -> ""
        }
    }
}
