/*
 * Full-screen dialog scaffold like BaseDialogFragment, which also applies the dialog style in
 * onCreate and offers a public hook that runs when the dialog is dismissed. The lifecycle order
 * matters. onCreate sets the style, and onCreateDialog reads it back through theme. onCreateView
 * returns the subclass's view, and onViewCreated sets up views and then observers.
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
import theme.ThemeIds
import ui.window.BaseViewModel
import ui.window.ViewModelHolder

abstract class BaseViewModelDialogFragment<VM : BaseViewModel> : AppCompatDialogFragment() {

    protected abstract val viewModel: VM

    protected abstract fun createContentView(): View?

    protected abstract fun initViews()

    protected abstract fun initObservers()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initObservers()
    }

    private var dismissAction: (() -> Unit)? = null

    /**
     * Replaces any earlier callback; passing null clears it. The callback is invoked from
     * onDismiss and from the dialog's dismiss listener.
     */
    fun setOnDismissAction(action: (() -> Unit)?) {
        dismissAction = action
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return createContentView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onCreateDialog, because the theme passed to AppCompatDialog there is the
        // one set here.
        setStyle(STYLE_NO_TITLE, ThemeIds.dialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireContext(), theme)

        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window
            ?.setBackgroundDrawableResource(android.R.color.transparent)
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

        // Back press cancels rather than dismisses, unlike BaseDialogFragment.
        dialog.onBackPressedDispatcher.addCallback {
            dialog.cancel()
        }

        return dialog
    }

    protected val baseController: ViewModelHolder
        get() = viewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs every time the fragment's view is destroyed, which can happen more than once for
        // the same fragment and view model.
        baseController.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        dismissAction?.invoke()
    }

    /**
     * Does not call super; a cancellation ends in dismiss(), which leads to onDismiss and
     * dismissAction.
     */
    override fun onCancel(dialogInterface: DialogInterface) {
        dismiss()
    }

    private fun notifyDismissed(dialogInterface: DialogInterface) {
        dismissAction?.invoke()
    }
}
