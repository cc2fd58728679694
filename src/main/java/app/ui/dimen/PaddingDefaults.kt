/*
 * Holds one shared horizontal padding, 20dp, for Compose layouts.
 */
package app.ui.dimen

import androidx.compose.ui.unit.dp

/**
 * Default paddings of the Compose screens.
 */
object PaddingDefaults {
    val horizontal = 20.dp
}
