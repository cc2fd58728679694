/*
 * Centres an indeterminate 48dp circular indicator in a Box that takes the caller's modifier, so
 * the modifier decides the area and the spinner keeps its fixed size.
 */
package app.ui.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A large spinner in the middle of the given area. */
@Composable
fun LargeProgress(modifier: Modifier = Modifier, color: Color) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(48.dp), color = color)
    }
}
