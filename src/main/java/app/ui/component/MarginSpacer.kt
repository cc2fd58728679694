/*
 * Inserts a fixed gap between children: in a Column the height overload adds vertical space, in a
 * Row the width overload adds horizontal space, and the receiver scope decides which applies.
 */
package app.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun ColumnScope.MarginSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

@Composable
fun RowScope.MarginSpacer(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}
