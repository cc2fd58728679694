/*
 * Fixed text styles. textStyle merges in a letter spacing of -0.03em, which overrides any spacing
 * the style already has; on 14sp body text that is about -0.42sp.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Text styles of the Compose buttons and sheets.
 */
object AppTypography {
    val title = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 26.sp)
    val body = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)

    fun label(): TextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold, lineHeight = 20.sp)

    /** The style with the app's letter spacing. */
    fun textStyle(style: TextStyle): TextStyle = style.merge(TextStyle(letterSpacing = (-0.03).em))
}
