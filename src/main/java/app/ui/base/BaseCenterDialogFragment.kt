/*
 * Gives centered dialog screens a shared lifecycle. onCreateDialog builds a CenterDialog with
 * edge-to-edge drawing, a transparent background and a 0.7 dim, and can also hide the status bar.
 * onViewCreated can pad the content view above the navigation bar before initViews, initData and
 * initListeners run in that order. onStart then stretches the window to full width with content
 * height. The binding lives only between onCreateView and onDestroyView, and the two open flags
 * let subclasses switch tap-outside cancelling and inset handling.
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
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import ui.window.BaseViewModel
import ui.window.ViewModelHolder
import ui.window.getNavigationBarHeight
import ui.window.hideStatusBar
import ui.window.setEdgeToEdgeForActivity
import androidx.viewbinding.ViewBinding

abstract class BaseCenterDialogFragment<VM : BaseViewModel, B : ViewBinding> : AppCompatDialogFragment() {

    private var _binding: B? = null
    protected val binding: B get() = _binding!!

    private var dismissCallback: (() -> Unit)? = null

    /**
     * Both flags are read while the dialog and view are being built, so an override takes effect
     * only at those points, not when it changes later.
     */
    open val isCancelableOnTouchOutside = true
    open val isInsetsEnabled = false

    protected abstract fun createViewModel(): VM
    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B
    protected abstract fun initViews()
    protected abstract fun initData()
    protected abstract fun initListeners()

    protected fun getViewModel(): ViewModelHolder = createViewModel()

    /**
     * Optional: return the root view if you want to apply insets
     */
    open fun getContentView(): View? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the fragment's theme, so any style set through setStyle before this call is applied
        // to the dialog.
        val dialog = CenterDialog(requireContext(), theme)
        dialog.setEdgeToEdgeForActivity(true)

        dialog.window?.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
            // Darkens what lies behind the dialog to 70 percent.
            setDimAmount(0.7f)
        }

        if (isInsetsEnabled) {
            dialog.window?.hideStatusBar()
        }

        // With the default true, a tap outside the dialog cancels it.
        dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside)

        dialog.setOnDismissListener { di ->
            onDialogDismissed(this@BaseCenterDialogFragment, di)
        }

        return dialog
    }

    private fun onDialogDismissed(fragment: BaseCenterDialogFragment<*, *>, di: DialogInterface) {
        fragment.dismissCallback?.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Padding is applied before initViews, so subclass setup sees the content view already
        // inset.
        if (isInsetsEnabled) {
            applyInsets()
        }
        initViews()
        initData()
        initListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getViewModel().onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    /**
     * DialogFragment shows the dialog in super.onStart, so setting the layout afterwards overrides
     * the size taken from the theme: full screen width, height fitted to content.
     */
    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Applies bottom inset padding to the content view
     */
    private fun applyInsets() {
        // Does nothing when getContentView returns null or below API 30. Otherwise it replaces all
        // padding; with a 48 px navigation bar the root ends up with padding 0, 0, 0, 48.
        getContentView()?.let { root ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                root.setPadding(0, 0, 0, root.context.getNavigationBarHeight())
            }
        }
    }

    /**
     * Back press dismisses directly instead of taking the default cancel path, so it closes even
     * when the dialog is set as not cancelable.
     */
    class CenterDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {
        override fun onBackPressed() {
            dismiss()
        }
    }
}
