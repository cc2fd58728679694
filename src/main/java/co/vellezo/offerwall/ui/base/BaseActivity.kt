package co.vellezo.offerwall.ui.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the offerwall's activities.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** A screen that handles the back press itself answers true. */
    open fun handleBackPressed(): Boolean = false
}
