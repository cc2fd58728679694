/*
 * Shows the details of a matching invitation and accepts it when the button is tapped. Its
 * MatchingConnectViewModel comes from the store owner that viewModelStoreOwner() returns, not from
 * the dialog's own store. Both cancel and close events clear the selected matching and dismiss the
 * dialog; a close event with String content also opens the matching room. The click subscription
 * is cleared in onPause and rebuilt in onResume, which also logs an invite-view event.
 */
package com.evnetra.hellobot.matching

import tracking.AnalyticsHub
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import base.BaseDialogFragment
import com.jakewharton.rxbinding3.view.clicks
import com.evnetra.hellobot.connect.viewmodel.MatchingConnectViewModel
import app.databinding.MatchingInvitationDetailBinding
import app.analytics.MatchingEvent
import app.common.util.subscribeObservable
import extensions.viewModelStoreOwner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit

class MatchingInvitationDetailDialog : BaseDialogFragment<MatchingInvitationDetailBinding>(
    MatchingInvitationDetailBinding::inflate
) {
    companion object {
        private val TAG = MatchingInvitationDetailDialog::class.simpleName

        private fun newInstance(): MatchingInvitationDetailDialog {
            return MatchingInvitationDetailDialog()
        }

        fun show(manager: FragmentManager) {
            newInstance().show(manager, TAG)
        }
    }

    /**
     * The provider is built lazily, on first access to the view model.
     */
    override val viewModel: MatchingConnectViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner()).get(MatchingConnectViewModel::class.java)
    }

    override val cancelable: Boolean = true
    private val disposables = CompositeDisposable()

    override fun setupViews() {
    }

    override fun observeViewModel() {
        viewModel.run {
            // The selection is cleared before dismissing, so the view model holds no stale
            // matching.
            cancelEvents.observe(viewLifecycleOwner) {
                clearSelectedMatching()
                dismiss()
            }

            // Content that is already handled, or is not a String, gives null here, and then no
            // room is opened.
            closeEvents.observe(viewLifecycleOwner) { event ->
                clearSelectedMatching()
                // Only if the host has not opened it already (one room per accept).
                (event.getContentIfNotHandled() as? String)?.let { MatchingRoomActivity.start(requireActivity(), it) }
                dismiss()
            }
        }
    }

    override fun setupListeners() {
        // Repeated taps within 500 ms are ignored
        disposables += binding.button.clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservable {
                viewModel.accept()
            }
    }

    /**
     * Final teardown; the container can't be reused after dispose.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * clear() drops the click subscription but keeps the container usable. The listeners are set
     * up again on resume.
     */
    override fun onPause() {
        super.onPause()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // After onPause's clear the container is empty, so the click subscription is rebuilt; if
        // it is not empty, a subscription already exists and no duplicate is added.
        if (disposables.size() == 0) setupListeners()
        // The event is logged on every resume, not only on the first display.
        AnalyticsHub.instance().log(MatchingEvent.MatchingInviteView)
    }
}
