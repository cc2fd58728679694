/*
 * Exposes one style resource id for full-screen dialogs.
 */
package app.styles

import com.evnetra.hellobot.R

/**
 * Styles of the full-screen dialog fragments.
 */
object ThemeIds {
    val fullScreen: Int = R.style.AppTheme_FullScreenDialog
}
