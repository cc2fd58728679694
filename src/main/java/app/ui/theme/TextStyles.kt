/*
 * Holds fixed text styles, each with its own size, weight and line height, all sharing -0.03 em
 * letter spacing. Shorter aliases point at the same instances. Screens pass a style through
 * resolve, which rebuilds it by reading each size value as dp and converting it through toSp.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.ui.util.toSp

object TextStyles {
    private val displayLarge = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.03).em,
        lineHeight = 40.sp,
    )

    val headlineLarge = TextStyle(
        fontSize = (24).sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.03).em,
        lineHeight = (30).sp,
    )

    val headlineSmall = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.03).em,
        lineHeight = (26).sp,
    )

    val titleLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.03).em,
        lineHeight = (22).sp,
    )

    val titleMedium = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.03).em,
        lineHeight = (20).sp,
    )

    val titleSmall = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.03).em,
        lineHeight = (18).sp,
    )

    /**
     * Same size and line height as titleLarge; the two differ only in weight, as do bodyMedium and
     * titleMedium, and bodySmall and titleSmall.
     */
    val bodyLarge = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = (16).sp,
        letterSpacing = (-0.03).em,
        lineHeight = (22).sp,
    )

    val bodyMedium = TextStyle(
        fontSize = (14).sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.03).em,
        lineHeight = (20).sp,
    )

    val bodySmall = TextStyle(
        fontSize = (13).sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.03).em,
        lineHeight = (18).sp,
    )

    /**
     * labelSmall and labelMedium share the 12 sp size and differ only in line height, 18 sp
     * against 16 sp.
     */
    val labelSmall = TextStyle(
        fontSize = (12).sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.03).em,
        lineHeight = (18).sp,
    )

    /**
     * At 18 sp, subtitle sits between headlineSmall and titleLarge in size but takes the 22 sp
     * line height of titleLarge.
     */
    val subtitle = TextStyle(
        fontSize = (18).sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.03).em,
        lineHeight = (22).sp,
    )

    val labelMedium = TextStyle(
        fontSize = (12).sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.03).em,
        lineHeight = (16).sp,
    )

    // Shorter names the product screens use for the styles above.
    val body = bodyMedium
    /**
     * caption and notice are the same labelSmall instance, so they always render identically.
     */
    val caption = labelSmall
    val small = labelMedium
    val notice = labelSmall
    val button = titleSmall

    /**
     * The only style with an explicit weight of 700; every other style uses FontWeight.Bold or
     * FontWeight.Normal.
     */
    private val labelBold = TextStyle(
        fontSize = (9).sp,
        fontWeight = FontWeight(700),
        letterSpacing = (-0.03).em,
        lineHeight = (12).sp,
    )

    /** [style] as the screens draw it: its size values read as dp (see dpToSp). */
    @Composable
    fun resolve(style: TextStyle): TextStyle = style.dpToSp()

    // reads the style's size values as dp and converts them to sp
    @Composable
    fun TextStyle.dpToSp(): TextStyle {
        // Builds a new style from only size, weight, line height and letter spacing, so any other
        // property of the input is dropped. Each value is taken as a bare number. For example,
        // fontSize 14.sp becomes Dp(14) before toSp, and the -0.03 em letter spacing is passed as
        // Dp(-0.03).
        return TextStyle(
            fontSize = Dp(fontSize.value).toSp(),
            fontWeight = fontWeight,
            lineHeight = Dp(lineHeight.value).toSp(),
            letterSpacing = Dp(letterSpacing.value).toSp(),
        )
    }
}
