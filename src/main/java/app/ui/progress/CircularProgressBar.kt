/*
 * Shows an indeterminate Material circular progress spinner in the chosen color, centered inside a
 * box that takes its size and placement from the caller's modifier.
 */
package app.ui.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun TfCircularProgressBar(
        modifier: Modifier = Modifier,
        color: Color
) {
    Box(modifier = modifier) {
        CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = color
        )
    }
}
