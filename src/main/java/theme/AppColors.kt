/*
 * Opaque ARGB constants for Compose. titleText aliases text, and rankHighlight has the same value
 * as the enabled background. The four enabled and disabled functions return fixed content and
 * background colours for button states.
 */
package theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the Compose screens: buttons, sheets, search tags and cards.
 */
object AppColors {
    val text = Color(0xFF1C1C1E)
    val background = Color(0xFFFFFFFF)
    val titleText = text
    val descriptionText = Color(0xFF636366)
    val captionText = Color(0xFF8E8E93)
    val emptyText = Color(0xFF8E8E93)
    val cardBackground = Color(0xFFF2F2F7)
    val tagBackground = Color(0xFFF2F2F7)
    val tagBorder = Color(0xFFE5E5EA)
    val tagText = Color(0xFF3A3A3C)
    val rankHighlight = Color(0xFF7B5CFA)

    fun enabledBackground(): Color = Color(0xFF7B5CFA)

    fun enabledContent(): Color = Color(0xFFFFFFFF)

    fun disabledBackground(): Color = Color(0xFFE5E5EA)

    fun disabledContent(): Color = Color(0xFFAEAEB2)
}
