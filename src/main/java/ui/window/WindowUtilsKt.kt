package ui.window

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog

/**
 * Convert dp to pixels
 * @param dp - value in dp units
 * @param context - context
 * @return pixels - value in pixel units
 */
fun dpToPx(dp: Float, context: Context) : Int {
    // Rounds by truncation, so 1.5dp at density 1.5 gives 2.25 and becomes 2px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}

// Lays the window out behind the system bars and makes the status bar transparent.
// Returns the previous view flags and status bar color.
fun Window.setEdgeToEdge(isLightStatus: Boolean?): Pair<Int, Int> {
    // On API 30 and above this stays 0, so the first value of the returned pair cannot restore
    // flags there.
    val initialDecorFlags: Int
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // View flags are not saved from API 30
        initialDecorFlags = 0
        setDecorFitsSystemWindows(false)
        // Only an explicit false asks for light status bar appearance; true and null leave the
        // appearance unchanged.
        if(isLightStatus == false)
            insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
    } else {
        // Save initial view flags
        initialDecorFlags = decorView.systemUiVisibility
        // This replaces every earlier flag rather than adding to it, which is why the old value is
        // read first.
        decorView.systemUiVisibility = (SYSTEM_UI_FLAG_LAYOUT_STABLE
                or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // Added after the assignment above, otherwise that assignment would clear it.
        if(isLightStatus == false)
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    // Save initial status bar color
    val initialStatusBarColor = statusBarColor
    // Make status bar to have transparent background
    statusBarColor = Color.TRANSPARENT
    // return initial values for view's flags and status bar color
    return Pair(initialDecorFlags, initialStatusBarColor)
}

/**
 * Without a window this returns (0, 0) and changes nothing, so 0 here also stands for "not
 * applied".
 */
fun AppCompatDialog.setEdgeToEdgeForActivity(isLightStatus: Boolean?): Pair<Int, Int> {
    return window?.let { window ->
        window.setEdgeToEdge(isLightStatus)
    } ?: Pair(0, 0)
}

fun Context.getNavigationBarHeight(): Int {
    // A resource id of 0 means the platform does not define this flag, and then the 48dp fallback
    // is used.
    val hasNavBar = resources.getIdentifier("config_showNavigationBar", "bool", "android");
    // Fallback height of 48dp
    val default: Int = dpToPx(48f, this)

    // The fallback is returned even when the platform reports no navigation bar, so callers never
    // get 0 from this.
    return if (hasNavBar > 0 && resources.getBoolean(hasNavBar))
        resources.getIdentifier("navigation_bar_height", "dimen", "android")
            .takeIf { it > 0 }
            ?.let { resId -> resources.getDimensionPixelSize(resId) }
            ?: default
    else
        // Just in case
        default
}

// Hides the status bar and lets the window extend into the display cutout.
fun Window.hideStatusBar() {
    // The cutout mode exists only from API 28, so older devices keep the default cutout handling.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // full screen mode displays window from the edge of the screen where It extends to.
        attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Without this the window stays inset and the hidden status bar would leave an empty
        // strip.
        setDecorFitsSystemWindows(false)
        decorView.windowInsetsController?.apply {
            hide(WindowInsets.Type.statusBars())
            // Yes the system bars will appear but this time transiently.
            systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    } else {
        // Only the status bar is hidden here; the light flag keeps dark icons if the bar is shown
        // again.
        decorView.systemUiVisibility = (SYSTEM_UI_FLAG_LAYOUT_STABLE
                or SYSTEM_UI_FLAG_FULLSCREEN
                or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or SYSTEM_UI_FLAG_IMMERSIVE
                or SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }
}
