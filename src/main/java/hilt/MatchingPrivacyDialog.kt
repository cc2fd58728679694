/*
 * Shows a cancelable fragment for privacy consent, and its view model decides the outcome. Callers
 * go through show, which builds the instance and hands it the listener. The fragment then only
 * watches two view-model events: one just closes it, and the other closes it and tells the
 * listener the user agreed.
 */
package hilt

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.databinding.DialogMatchingPrivacyBinding
import app.listener.PrivacyAgreeListener
import com.evnetra.hellobot.matching.viewmodel.MatchingPrivacyViewModel

class MatchingPrivacyDialog : HiltFragment<DialogMatchingPrivacyBinding>(
    DialogMatchingPrivacyBinding::inflate
) {

    companion object {
        private val TAG = MatchingPrivacyDialog::class.simpleName

        /**
         * The listener is set on the field directly rather than through arguments, so show is the
         * only path that wires it.
         */
        private fun newInstance(listener: PrivacyAgreeListener): MatchingPrivacyDialog {
            return MatchingPrivacyDialog().apply {
                this.listener = listener
            }
        }

        fun show(
            fragmentManager: FragmentManager,
            listener: PrivacyAgreeListener
        ) {
            newInstance(listener).show(fragmentManager, TAG)
        }
    }

    override val cancelable = true

    override val viewModel: MatchingPrivacyViewModel by viewModels()

    private var listener: PrivacyAgreeListener? = null

    override fun setupViews() {
        // do nothing.
    }

    override fun observeViewModel() {
        with(viewModel) {
            observePrivacyAgree.observe(viewLifecycleOwner) {
                dismissAllowingStateLoss()
            }
            // Dismissal runs before the callback; unlike observePrivacyAgree, this event also
            // notifies the listener.
            observeAgreementCompleted.observe(viewLifecycleOwner) {
                dismissAllowingStateLoss()
                listener?.onAgreed()
            }
        }
    }

    override fun setupListeners() {
        // do nothing.
    }
}
