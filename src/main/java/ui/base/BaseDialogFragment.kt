/*
 * Base dialog fragment tied to a BaseViewModel: the subclass builds the content view, then sets up
 * views and observers once that view exists. The dialog is an untitled, centered, full-screen
 * window with a transparent background over a dimmed backdrop. Touching outside does not close it.
 * The view model is told each time the fragment's view is destroyed.
 */
package ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import ui.window.BaseViewModel
import ui.window.ViewModelHolder

abstract class BaseDialogFragment<VM : BaseViewModel> : AppCompatDialogFragment() {

    private var dismissAction: (() -> Unit)? = null

    protected abstract val viewModel: VM

    protected abstract fun createContentView(): View?

    protected abstract fun initViews()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return createContentView()
    }

    protected abstract fun initObservers()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only after the view from createContentView exists, so subclasses can look up views
        // before they wire observers to them.
        initViews()
        initObservers()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireContext(), theme)

        // Window features must be requested before any content is set; the fragment's view is
        // attached to the dialog only after onCreateDialog returns.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window
            ?.setBackgroundDrawableResource(android.R.color.transparent)
        // Dim amount runs from 0.0, no dimming, to 1.0, fully dark; 0.7 darkens the screen behind
        // the dialog heavily.
        dialog.window
            ?.setDimAmount(0.7f)
        dialog.window
            ?.attributes
            ?.width = ViewGroup.LayoutParams.MATCH_PARENT

        dialog.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.setCanceledOnTouchOutside(false)

        dialog.setOnDismissListener { dialogInterface ->
            notifyDismissed(dialogInterface)
        }

        // Back press dismisses the dialog directly instead of cancelling it.
        dialog.onBackPressedDispatcher.addCallback {
            dialog.dismiss()
        }

        return dialog
    }

    protected val baseController: ViewModelHolder
        get() = viewModel

    override fun onDestroyView() {
        super.onDestroyView()
        baseController.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        dismissAction?.invoke()
    }

    /**
     * Does not call super; any cancellation closes the fragment through dismiss().
     */
    override fun onCancel(dialogInterface: DialogInterface) {
        dismiss()
    }

    private fun notifyDismissed(dialogInterface: DialogInterface) {
        dismissAction?.invoke()
    }
}
