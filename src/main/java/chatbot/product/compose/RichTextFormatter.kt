/*
 * Builds Compose AnnotatedStrings that split a text at the first occurrence of pointText and style
 * that marker apart from the text around it. Each builder appends the before part, the marker and
 * the after part in that order; the formatting variants run String.format on each piece, so both
 * outer pieces share textReplace and only the marker gets pointReplace.
 */
package chatbot.product.compose

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorScheme

// Splits text around pointText and styles the part before it, pointText itself and the part after it.
fun buildFormattedRich(
    text: String,
    pointText: String,
    textReplace: Any,
    pointReplace: Any
): AnnotatedString {
    return buildAnnotatedString {
        // If pointText is absent, substringBefore and substringAfter both return the whole text,
        // so it is appended on both sides of pointText.
        val textBefore = text.substringBefore(pointText)
        withStyle(SpanStyle(color = ColorScheme.primaryColor)) {
            // A piece without a format specifier ignores the extra argument, e.g. "Hello " stays
            // "Hello ".
            append(String.format(textBefore, textReplace))
        }

        // The marker is 24sp bold, the after part 18sp, while the before part keeps the inherited
        // size.
        withStyle(
            SpanStyle(
                color = ColorScheme.primaryColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
        ) {
            append(String.format(pointText, pointReplace))
        }

        val textAfter = text.substringAfter(pointText)
        withStyle(
            SpanStyle(
                color = ColorScheme.primaryColor,
                fontSize = 18.sp
            )
        ) {
            append(String.format(textAfter, textReplace))
        }
    }
}

/**
 * Nothing is formatted here, so a '%' in any piece is appended literally.
 */
fun buildHighlightedRich(text: String, pointText: String): AnnotatedString {
    return buildAnnotatedString {
        val textBefore = text.substringBefore(pointText)
        withStyle(SpanStyle(color = ColorScheme.primaryColor)) {
            append(textBefore)
        }

        withStyle(SpanStyle(color = ColorScheme.highlightColor)) {
            append(pointText)
        }

        val textAfter = text.substringAfter(pointText)
        withStyle(SpanStyle(color = ColorScheme.primaryColor)) {
            append(textAfter)
        }
    }
}

/**
 * The split and formatting match buildFormattedRich, but only colour differs, with no size or
 * weight change.
 */
fun buildFormattedStyled(
    text: String,
    pointText: String,
    textReplace: Any,
    pointReplace: Any
): AnnotatedString {
    return buildAnnotatedString {
        val textBefore = text.substringBefore(pointText)
        withStyle(SpanStyle(color = ColorScheme.primaryColor)) {
            append(String.format(textBefore, textReplace))
        }

        withStyle(SpanStyle(color = ColorScheme.highlightColor)) {
            append(String.format(pointText, pointReplace))
        }

        val textAfter = text.substringAfter(pointText)
        withStyle(SpanStyle(color = ColorScheme.primaryColor)) {
            append(String.format(textAfter, textReplace))
        }
    }
}
