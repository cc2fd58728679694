/*
 * Compose spacers that reserve an empty gap: one each for height, width and both at once, plus
 * margin-named aliases that delegate to the first two.
 */
package app.ui.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A vertical gap of the given height. */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

/** A horizontal gap of the given width. */
@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}

@Composable
fun VerticalMarginSpacer(height: Dp) = VerticalSpacer(height)

@Composable
fun HorizontalMarginSpacer(width: Dp) = HorizontalSpacer(width)

/** A gap of the given size in both directions, for a Row or a Column. */
@Composable
fun MarginSpacerInScope(size: Dp) {
    // size sets both sides, so the spacer also takes space on the cross axis.
    Spacer(modifier = Modifier.size(size))
}
