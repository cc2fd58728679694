/*
 * Dialog fragment that sets up no views or listeners of its own. It shares
 * ProfileHellobotViewModel with its parent fragment and closes itself when that view model reports
 * isDialogShowing as false or emits dismissEvent.
 */
package com.evnetra.hellobot.friend_profile

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.databinding.DialogProfileFollowCancelBinding
import com.evnetra.hellobot.friend_profile.viewmodel.ProfileHellobotViewModel
import app.ui.lifecycle.EventObserver

class FollowCancelDialog : HiltFragment(DialogProfileFollowCancelBinding::inflate) {

    /**
     * The view model is scoped to the parent fragment, so the dialog must be shown with a parent
     * fragment's child manager, since requireParentFragment throws IllegalStateException
     * otherwise.
     */
    private val hellobotViewModel : ProfileHellobotViewModel by viewModels({ requireParentFragment() })

    override fun isDismissible(): Boolean = true

    override fun initViews(){}

    override fun setupListeners() {
    }

    override fun getViewModel(): ProfileHellobotViewModel {
        return hellobotViewModel
    }

    override fun observeData(){
        with(getViewModel()) {
            // Observing with viewLifecycleOwner stops these updates once the dialog's view is
            // destroyed.
            isDialogShowing.observe(viewLifecycleOwner) {
                if (!it) dismiss()
            }
            dismissEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
                dismiss()
            })
        }
    }
    companion object FollowCancelDialogShower{
        private val TAG = FollowCancelDialog::class.simpleName
        private fun newInstance(): FollowCancelDialog {
            return FollowCancelDialog()
        }
        /**
         * TAG, the class's simple name, becomes the fragment tag.
         */
        fun show(fragmentManager: FragmentManager){
            newInstance().show(fragmentManager, TAG)
        }
    }
}
