/*
 * Base bottom sheet fragment that builds an untitled BottomSheetDialog with the app's sheet theme,
 * draws the subclass's Compose content in a ComposeView, and passes cancel and dismiss events to
 * optional callbacks. The sheet opens fully expanded. A back press goes through cancel, so the
 * cancel callback can run.
 */
package ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import theme.ThemeIds

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private var dismissAction: (() -> Unit)? = null
    /**
     * Optional callback run when the sheet is cancelled; while it is null, cancelling does nothing
     * extra.
     */
    private var cancelAction: (() -> Unit)? = null

    fun setOnCancelAction(action: (() -> Unit)?) {
        cancelAction = action
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelAction?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissAction?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), ThemeIds.bottomSheetStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Show the sheet fully expanded
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as? BottomSheetDialog)
                ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

            // The lookup is null if the dialog is not a BottomSheetDialog or has no standard sheet
            // container; the sheet then keeps its default state.
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(
                    BottomSheetBehavior.STATE_EXPANDED,
                )
            }
        }

        dialog.setOnDismissListener { dialogInterface ->
            notifyDismissed(dialogInterface)
        }

        dialog.setOnCancelListener { dialogInterface ->
            notifyCancelled(dialogInterface)
        }

        // Back press cancels rather than dismisses, so the cancel listener and cancelAction run;
        // the sheet still closes because cancel() goes on to dismiss the dialog.
        dialog.onBackPressedDispatcher.addCallback {
            dialog.cancel()
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val composeView = ComposeView(requireContext())

        // Disposes the composition when the fragment's view tree lifecycle is destroyed, so it
        // does not outlive the view when the view is recreated.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            MaterialTheme(
                content = {
                    createContent()
                },
            )
        }

        return composeView
    }

    /**
     * Subclasses draw the sheet's UI here; it runs inside the MaterialTheme set up in
     * onCreateView.
     */
    @Composable
    protected abstract fun createContent()

    private fun notifyDismissed(dialogInterface: DialogInterface) {
        dismissAction?.invoke()
    }

    private fun notifyCancelled(dialogInterface: DialogInterface) {
        cancelAction?.invoke()
    }
}
