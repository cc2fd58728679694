/*
 * Draws a 40 by 4dp bar in the theme's neutral colour. The 2dp corner radius is half its height,
 * so both ends are fully round.
 */
package sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorScheme

/** The small grab bar at the top of a bottom sheet. */
@Composable
fun SheetHandle() {
    Box(
        modifier = Modifier
            .size(width = 40.dp, height = 4.dp)
            .background(ColorScheme.neutral, RoundedCornerShape(2.dp))
    )
}
