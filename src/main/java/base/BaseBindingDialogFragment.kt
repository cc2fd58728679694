/*
 * Adds back-key, show and dim handling to BaseDialogFragment's dialog through open hooks. Because
 * cancelable is fixed to true, only the back key can be held back.
 */
package base

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding

/**
 * A dialog on a binding bound to its view model, which says whether back press closes it
 * (isBackPressEnabled; taps outside always do) and whether it dims the screen behind it
 * (isDimBackground). trackShown runs once its views are set up, onShowHook each time it is shown.
 */
abstract class BaseBindingDialogFragment<B : ViewBinding>(
    inflate: (LayoutInflater) -> B,
) : BaseDialogFragment<B>(inflate) {

    override val cancelable: Boolean = true

    open fun isBackPressEnabled(): Boolean = true

    open fun isDimBackground(): Boolean = true

    open fun trackShown() {}

    open fun onShowHook() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Returning true consumes the key, so back is swallowed only when isBackPressEnabled is
        // false, and all other keys pass on.
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK && !isBackPressEnabled() }
        dialog.setOnShowListener { onShowHook() }
        if (!isDimBackground()) {
            // Clearing FLAG_DIM_BEHIND leaves the content behind the dialog at full brightness.
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base class has already run setupViews, observeViewModel and setupListeners by this
        // point, so trackShown sees the views set up.
        trackShown()
    }
}
