/*
 * Gives full-screen dialog screens a shared lifecycle. onCreate sets the ThemeIds.fullScreen style
 * with no title, and onCreateDialog then builds a FullScreenDialog in that theme. Its window is
 * transparent, dimmed to 0.7, set to match the parent in both directions and not cancelled by
 * outside taps. onCreateView inflates the binding, and onViewCreated can pad the content view
 * above the navigation bar before initViews, initData and initListeners run in that order.
 * Cancelling and the back key both end in dismiss, and the binding is cleared in onDestroyView
 * after the view model holder is told.
 */
package app.ui.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.styles.ThemeIds
import ui.window.BaseViewModel
import ui.window.ViewModelHolder
import ui.window.getNavigationBarHeight
import ui.window.hideStatusBar
import androidx.viewbinding.ViewBinding

/**
 * A base DialogFragment that displays a full-screen dialog.
 *
 * By default, it uses ThemeIds.fullScreen and dismisses on cancel.
 */
abstract class BaseFullScreenDialogFragment<VM : BaseViewModel, B : ViewBinding> : AppCompatDialogFragment() {

    /**
     * Null outside the onCreateView to onDestroyView span, where getBinding throws.
     */
    private var binding: B? = null

    private var dismissCallback: (() -> Unit)? = null

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    protected abstract fun createViewModel(): BaseViewModel

    protected abstract fun initViews()

    protected abstract fun initData()

    protected abstract fun initListeners()

    protected fun getBinding(): B = binding!!

    protected fun getViewModelHolder(): ViewModelHolder = createViewModel()

    open fun getContentView(): View? = null

    /**
     * Read during onCreateDialog and onViewCreated; when true it hides the status bar and pads the
     * content view.
     */
    open val isInsetsEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must come before the dialog is created, and onCreate runs before
        // onCreateDialog, so theme there already returns ThemeIds.fullScreen.
        setStyle(STYLE_NO_TITLE, ThemeIds.fullScreen)
    }

    /**
     * Dismisses directly without calling super.onCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = FullScreenDialog(requireContext(), theme)
        val window = dialog.window
        window?.apply {
            // The window is fresh and has no content yet, which requestFeature requires.
            requestFeature(Window.FEATURE_NO_TITLE)
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
            setDimAmount(0.7f)
            // Width and height are set on the window's attributes so the dialog fills the screen
            // in both directions.
            attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
            // Outside taps never cancel, so the dialog closes only through back, cancel or
            // dismiss.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnDismissListener { di ->
                onDialogDismissed(this@BaseFullScreenDialogFragment, di)
            }
            if (isInsetsEnabled) {
                hideStatusBar()
            }
        }
        return dialog
    }

    /**
     * Back press goes straight to dismiss, skipping the cancel path.
     */
    class FullScreenDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {
        override fun onBackPressed() {
            dismiss()
        }
    }

    private fun onDialogDismissed(fragment: BaseFullScreenDialogFragment<*, *>, di: DialogInterface) {
        fragment.dismissCallback?.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Padding comes before initViews, so subclass setup already sees the inset content view.
        if (isInsetsEnabled) {
            applyInsets()
        }
        initViews()
        initData()
        initListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getViewModelHolder().onDestroyView()
        binding = null
    }

    /**
     * Applies bottom inset padding to the content view
     */
    private fun applyInsets() {
        // Does nothing without a content view or below API 30. Otherwise all padding is replaced;
        // with a 48 px navigation bar the root gets 0, 0, 0, 48.
        getContentView()?.let { root ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                root.setPadding(0, 0, 0, root.context.getNavigationBarHeight())
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }
}
