package screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Height of the current screen. */
@Composable
fun screenHeight(): Dp = LocalConfiguration.current.screenHeightDp.dp
