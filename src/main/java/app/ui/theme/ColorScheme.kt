/*
 * Fixed opaque colours for the Compose screens: a small set of base values plus many role names
 * that simply point at them. Aliases copy a base value when the object initialises, so changing
 * primary, emphasis, subText or outline recolours every role set from it.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The colours of the app's Compose screens.
 */
object ColorScheme {
    val white = Color(0xFFFFFFFF)
    val primary = Color(0xFF7B5CFA)
    /**
     * primaryColor, progress, inUseBorder and labelText all equal primary, and textAlert,
     * badgeBackground and cautionText all equal emphasis.
     */
    val primaryColor = primary
    val emphasis = Color(0xFFFF5A5F)
    val highlightColor = Color(0xFFFFC83D)
    val progress = primary

    val background = white
    val secondaryBackground = Color(0xFFF5F5F7)
    val surface = white
    val surfaceVariant = Color(0xFFF0F0F3)
    val onSurface = Color(0xFF1C1C1E)
    val onSurfaceVariant = Color(0xFF6E6E73)
    val neutral = Color(0xFFE5E5EA)
    val outline = Color(0xFFD1D1D6)
    val border = outline
    val inUseBorder = primary
    val divider = Color(0xFFEEEEEE)

    val text = Color(0xFF1C1C1E)
    val mainText = text
    val textPrimary = text
    val textTitle = text
    val contentText = Color(0xFF3A3A3C)
    val subText = Color(0xFF8E8E93)
    val textSecondary = subText
    val textTertiary = Color(0xFFAEAEB2)
    val textDisabled = Color(0xFFC7C7CC)
    val textAlert = emphasis
    val unitPriceText = subText

    val badgeBackground = emphasis
    val badgeText = white
    val labelBackground = Color(0xFFEFEBFF)
    val labelText = primary
    val cautionBackground = Color(0xFFFFF1F1)
    val cautionText = emphasis
    val termsBackground = secondaryBackground
}
