package theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the Compose buttons and sheets.
 */
object AppColors {
    val text = Color(0xFF1C1C1E)
    val background = Color(0xFFFFFFFF)

    fun enabledBackground(): Color = Color(0xFF7B5CFA)

    fun enabledContent(): Color = Color(0xFFFFFFFF)

    fun disabledBackground(): Color = Color(0xFFE5E5EA)

    fun disabledContent(): Color = Color(0xFFAEAEB2)
}
