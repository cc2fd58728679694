/*
 * Base activity that shows the subclass's Compose content inside MaterialTheme, then runs its view
 * setup and observer setup in that order, and calls onDestroyView on the view model holder when
 * the activity is destroyed.
 */
package ui.base

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import ui.window.BaseViewModel
import ui.window.ViewModelHolder

abstract class BaseActivity : AppCompatActivity() {

    abstract fun getViewModel(): BaseViewModel

    protected abstract fun initViews()

    protected abstract fun initObservers()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            MaterialTheme(
                content = {
                    createContent()
                })
        }

        initViews()
        initObservers()
    }

    @Composable
    protected abstract fun createContent()

    override fun onDestroy() {
        super.onDestroy()
        baseController.onDestroyView()
    }

    /**
     * Calls getViewModel() again on every access; the assignment compiles because a BaseViewModel
     * is a ViewModelHolder.
     */
    protected val baseController: ViewModelHolder
        get() = getViewModel()
}
