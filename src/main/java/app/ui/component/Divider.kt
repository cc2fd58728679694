/*
 * Draws a full-width line one dp tall inside a Column, filled with the given color, which defaults
 * to the theme's divider color; the caller's modifier is applied before width, height and
 * background.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorScheme

@Composable
fun ColumnScope.Divider(
    modifier: Modifier = Modifier,
    color: Color = ColorScheme.divider
) {
    Spacer(
        modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(color)
    )
}
