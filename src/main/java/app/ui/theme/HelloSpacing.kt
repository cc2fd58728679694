package app.ui.theme

import androidx.compose.ui.unit.dp

/**
 * The spacing scale of the Compose screens.
 */
object HelloSpacing {
    val size24 = 24.dp
}
