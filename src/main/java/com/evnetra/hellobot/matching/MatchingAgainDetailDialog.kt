/*
 * Shows the "match again" detail dialog for a channel and starts a new matching when the user taps
 * it. The caller supplies a channel id and two profile URLs as fragment arguments. The dialog asks
 * the view model for the channel's details, and a tap asks it to check hearts and start matching.
 * The view model's events then decide the result: send the user to signup, send them to the heart
 * store, or show a toast, log analytics and open the matching room.
 */
package com.evnetra.hellobot.matching

import analytics.RelationAnalytics
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.jakewharton.rxbinding3.view.clicks
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import app.databinding.MatchingAgainDetailDialogBinding
import com.evnetra.hellobot.heart_store.StoreActivity
import com.evnetra.hellobot.matching.viewmodel.MatchingAgainDetailViewModel
import com.evnetra.hellobot.user.SignupActivity
import com.evnetra.hellobot.util.custom.ToastUtil
import app.common.util.subscribeObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit

class MatchingAgainDetailDialog : MatchingHiltFragment<MatchingAgainDetailDialogBinding>(
    MatchingAgainDetailDialogBinding::inflate
) {
    companion object {
        private val TAG = MatchingAgainDetailDialog::class.java.simpleName

        /**
         * The factory is private, so callers must use show(); the argument keys written here must
         * match the keys the lazy properties read back.
         */
        private fun newInstance(
            channelId: String,
            userProfileUrl: String,
            chatbotProfileUrl: String
        ): MatchingAgainDetailDialog {
            val dialog = MatchingAgainDetailDialog()
            dialog.arguments = Bundle().apply {
                putString("channelId", channelId)
                putString("userProfileUrl", userProfileUrl)
                putString("chatbotProfileUrl", chatbotProfileUrl)
            }
            return dialog
        }

        /**
         * Adds the dialog to the activity's support fragment manager under the class-name tag.
         */
        fun show(
            activity: BaseAppCompatActivity,
            channelId: String,
            userProfileUrl: String,
            chatbotProfileUrl: String
        ) {
            newInstance(channelId, userProfileUrl, chatbotProfileUrl)
                .show(activity.supportFragmentManager, TAG)
        }
    }

    override val viewModel: MatchingAgainDetailViewModel by viewModels()
    private val disposables = CompositeDisposable()
    override val cancelable: Boolean = true

    /**
     * These are read once on first access; each is null if arguments were never set or the key is
     * missing.
     */
    private val channelId by lazy {
        arguments?.getString("channelId")
    }
    private val userProfileUrl by lazy {
        arguments?.getString("userProfileUrl")
    }
    private val chatbotProfileUrl by lazy {
        arguments?.getString("chatbotProfileUrl")
    }

    /**
     * Without a channel id, nothing is requested and the dialog closes; the profile URLs reach the
     * view model only when both are present.
     */
    override fun setupViews() {
        channelId?.let {
            viewModel.requestMatchingAgainDetail(it)
        } ?: kotlin.run {
            dismiss()
        }
        // Delegated properties can't be smart-cast, so the values are asserted non-null after this
        // check.
        if (userProfileUrl != null && chatbotProfileUrl != null) {
            viewModel.setProfileUrls(userProfileUrl!!, chatbotProfileUrl!!)
        }
    }

    override fun observeViewModel() {
        viewModel.run {
            observeMatchingEvent.observe(viewLifecycleOwner) {
                dismiss()
            }
            observeSignupRequiredEvent.observe(viewLifecycleOwner) {
                // The signup failure leaves the dialog open, unlike the heart-balance failure
                // below, which dismisses it.
                RelationAnalytics.trackFailure(channelId ?: "", "fail_login")
                SignupActivity.start(
                    requireActivity(),
                    requireActivity().getString(R.string.common_toast_plz_come_back_after_login),
                    "matching_again_try"
                )
            }

            observeInsufficientHeartEvent.observe(viewLifecycleOwner) {
                RelationAnalytics.trackFailure(channelId ?: "", "fail_balance")
                StoreActivity.start(activity, "matching_again")
                dismiss()
            }

            // The content is a pair of channel id and heart info; missing heart fields count as 0,
            // so a null totalHeart gives a toast and a spent value of 0.
            observeMatchingStartResult.observe(viewLifecycleOwner) {
                val channelId = it.peekContent().first
                val heartInfo = it.peekContent().second
                val spentMsg = heartInfo?.totalHeart ?: 0
                val message =
                    requireActivity().getString(R.string.matching_screen_toast_spend_heart, spentMsg)
                ToastUtil.show(requireActivity(), message, 0)

                RelationAnalytics.run {
                    setChannel(channelId)
                    logHeartSpent(
                        spentMsg,
                        "meet_again",
                        heartInfo?.heart ?: 0,
                        heartInfo?.bonusHeart ?: 0
                    )
                }
                // This channelId is the local value from the result pair, which hides the argument
                // property of the same name.
                MatchingRoomActivity.start(requireActivity(), channelId)
                dismiss()
            }
        }
    }

    override fun setupListeners() {
        // Repeated taps within 500 ms are ignored
        disposables += binding.rootLayout.clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservable {
                viewModel.checkHeartAndStartMatching()
            }
    }

    /**
     * Disposing ends the click subscription, and the container disposes anything added to it
     * later.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

}
