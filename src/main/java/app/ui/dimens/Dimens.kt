/*
 * horizontalPadding holds the same 20dp as PaddingDefaults.horizontal.
 */
package app.ui.dimens

import androidx.compose.ui.unit.dp

/**
 * Sizes shared by the Compose screens.
 */
object Dimens {
    val horizontalPadding = 20.dp
    val contentPadding = 16.dp
    val toolbarHeight = 56.dp
}
