/*
 * Shows a dialog where the user enters or edits a character value, optionally pre-filled through
 * the "character_value" argument. The view model is built lazily with this dialog passed as its
 * SingleStringCallback. Its onQueryChanged hides the keyboard, forwards the text to the caller's
 * listener and dismisses the dialog. Cancelling forwards null instead, so the listener hears once
 * either way.
 */
package dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.base.SafeDialogFragment
import app.dormant.ChattingInputViewModel
import app.login.SingleStringCallback
import resource.ResourceProvider
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import app.databinding.DialogInputCharacterBinding

class CharacterInputDialog : SafeDialogFragment(), SingleStringCallback {

    companion object {
        fun show(activity: Activity, manager: FragmentManager, dismissListener: SingleStringCallback, character: String?) {
            val tag = "character_input_dialog"
            // The same tag is used for this check and for show below, so a dialog already shown
            // under it is not stacked again.
            if (!SafeDialogFragment.canShowDialog(activity, manager, tag)) {
                return
            }
            val newDialog: CharacterInputDialog = newInstance(character)
            // The listener is set on the instance, not stored in the arguments Bundle.
            newDialog.dismissListener = dismissListener
            newDialog.show(manager, tag)
        }

        private fun newInstance(character: String?): CharacterInputDialog {
            return CharacterInputDialog().apply {
                // When character is null no Bundle is attached, so arguments stays null and the
                // view model starts with null text.
                character?.let {
                    val args = Bundle()
                    args.putString("character_value", it)
                    arguments = args
                }
            }
        }
    }

    private var dismissListener: SingleStringCallback? = null
    private lateinit var binding: DialogInputCharacterBinding
    /**
     * Built on first read, which is in onCreateView, so arguments are already set. It falls back
     * to the application context when the dialog is not attached.
     */
    private val viewModel: ChattingInputViewModel by lazy {
        val initialText = arguments?.getString("character_value")
        val appContext = context ?: BaseApplication.getAppContext()
        ChattingInputViewModel(initialText, ResourceProvider.from(appContext!!), this)
    }

    override fun onQueryChanged(text: String?) {
        // This needs onCreateView to have run first, because hideKeyboard reads the lateinit
        // binding. The keyboard is hidden before dismissing, while the input view still has its
        // window token.
        hideKeyboard()
        dismissListener?.onQueryChanged(text)
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_input_character, container, false)
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        hideKeyboard()
        // Null tells the listener the user cancelled, as opposed to submitting text.
        dismissListener?.onQueryChanged(null)
    }

    private fun hideKeyboard() {
        // The safe cast and null-safe calls make this do nothing when there is no context.
        val inputManager: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputManager?.hideSoftInputFromWindow(binding.inputText.windowToken, 0)
    }

}
