/*
 * Gives bottom-sheet dialog screens a shared lifecycle. onCreateDialog takes the Material
 * BottomSheetDialog built by the superclass, drops its title, makes its window background
 * transparent and hooks show and dismiss listeners. onCreateView inflates the binding, and
 * onViewCreated then runs initViews, initData and initListeners in that order. The binding lives
 * only between onCreateView and onDestroyView, where the view model holder is told first and the
 * binding is then cleared. Showing the dialog pushes its sheet to the expanded state.
 */
package app.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import app.resources.ViewIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.window.BaseViewModel
import ui.window.ViewModelHolder
import androidx.viewbinding.ViewBinding

/**
 * Base class for bottom sheet DialogFragments using Material Design.
 *
 * Uses BottomSheetDialog under the hood,
 * and expands the sheet when the dialog is shown.
 */
abstract class BaseBottomSheetDialogFragment<VM : BaseViewModel, B : ViewBinding> :
    BottomSheetDialogFragment() {

    /**
     * Null before onCreateView and after onDestroyView, so reading binding in that window throws a
     * NullPointerException.
     */
    private var _binding: B? = null
    protected val binding: B get() = _binding!!
    private var onDismissCallback: (() -> Unit)? = null

    protected abstract fun createViewModel(): VM

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    protected abstract fun initViews()
    protected abstract fun initData()
    protected abstract fun initListeners()

    /**
     * Calls createViewModel on each use, so the holder notified in onDestroyView is whatever
     * createViewModel returns at that moment.
     */
    protected fun getViewModel(): ViewModelHolder = createViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title request is made here, before the dialog is shown and its content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        (dialog as BottomSheetDialog).window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Expansion waits for the show event, when the dialog's sheet view can be found.
        dialog.setOnShowListener { di ->
            // Expand the bottom sheet when shown
            expandBottomSheet(di)
        }

        dialog.setOnDismissListener { di ->
            onDialogDismissed(this@BaseBottomSheetDialogFragment, di)
        }

        return dialog
    }

    private fun onDialogDismissed(fragment: BaseBottomSheetDialogFragment<*, *>, di: DialogInterface) {
        fragment.onDismissCallback?.invoke()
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
        initViews()
        initData()
        initListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getViewModel().onDestroyView()
        _binding = null
    }

    /**
     * Expands the bottom sheet of the shown dialog
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        // Returns without change if the dialog is not a BottomSheetDialog or has no view with
        // ViewIds.bottomSheet, so the sheet keeps its default state.
        val bottomSheetDialog = dialogInterface as? BottomSheetDialog ?: return
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(ViewIds.bottomSheet) ?: return

        // BottomSheetBehavior.from requires the view's layout params to carry a
        // BottomSheetBehavior and throws otherwise.
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
