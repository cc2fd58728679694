/*
 * Gives Compose screens a fixed start-up order with three hooks, all empty by default.
 */
package app.base

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

/**
 * Base of the Compose screens: onCreate runs onSetup, sets ComposeUi as the content and then
 * observes the view model. A screen that sets its own content after super.onCreate replaces it.
 */
abstract class ActivityBase : AppCompatActivity() {

    /** The screen's view model; screens that keep none leave it null. */
    open val viewModel: ViewModel? = null

    fun viewModel(): ViewModel? = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onSetup runs before the content is set, so whatever ComposeUi reads can be prepared
        // there.
        onSetup()
        setContent { ComposeUi() }
        // Observation starts only after setContent has been called, so a screen's observers come
        // after its content is set.
        observeViewModel()
    }

    open fun onSetup() {}

    open fun observeViewModel() {}

    @Composable
    open fun ComposeUi() {}
}
