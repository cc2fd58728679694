/*
 * Runs the text input bar of a matching chat room and routes its actions: gift taps and sent text
 * go out as AppEventBus events, while review state lives in flags on reviewViewModel that the
 * layout is bound to. reviewViewModel wraps inputViewModel, and this fragment passes itself to
 * both at construction, which lets them reach the listener and failure overrides here. Channel and
 * user ids are read from the hosting MatchingRoomActivity on each call and are null under any
 * other host. onResume checks whether the channel can be reviewed and listens for completed
 * reviews; onPause drops both subscriptions.
 */
package matching.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.matching.ui.ChannelReviewViewModel
import app.analytics.ChatGiftEvent
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chat_input.model.ChatInputType
import com.evnetra.hellobot.chat_input.model.ChatSendType
import com.evnetra.hellobot.matching.MatchingRoomActivity
import com.evnetra.hellobot.matching.model.response.ChannelEvaluableResponse
import com.evnetra.hellobot.util.analytics.model.ConnectReviewStatus
import session.AppSession
import network.handleActivityError
import app.base.SafeFragment
import io.reactivex.rxkotlin.plusAssign
import app.chatlog.AppPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.push2.LayoutOptions.MatchingReviewCompleted
import com.evnetra.hellobot.matching.AppEvent.ChatInputEvent
import com.evnetra.hellobot.matching.AppEvent.SendTextEvent
import com.evnetra.hellobot.matching.AppEvent.ToastEvent
import event.AppEventBus
import app.common.util.subscribeNext
import hilt.MatchingReviewDialog
import app.config.AppConfig
import app.chat.gift2.ButtonClickListener
import repository.MatchingRepositoryImpl
import failure.FailHandler
import app.databinding.ChatInputBarBinding
import tracking.AnalyticsHub
import analytics.RelationAnalytics
import app.push2.ReviewListener

class MatchingInputFragment : SafeFragment(), ButtonClickListener, MatchingInputListener, ReviewListener, FailHandler {

    companion object {
        /**
         * needFocus is stored first and the extra pairs are copied over it, so a pair keyed
         * "need_focus" would replace the flag; "wasExecutingTimer" is one such extra.
         */
        fun newInstance(needFocus: Boolean, vararg param: Pair<String, Any?>) = MatchingInputFragment().apply {
            arguments = Bundle().apply {
                putBoolean("need_focus", needFocus)
                putAll(bundleOf(*param))
            }
        }
    }

    private lateinit var binding: ChatInputBarBinding
    private val inputViewModel = MatchingRepositoryImpl(this, AppSession, AppPreferences)
    private val reviewViewModel = ChannelReviewViewModel(inputViewModel, this)
    /**
     * Lazy, so arguments are read on first use after newInstance has attached them; a missing key
     * or bundle gives false.
     */
    private val wasExecutingTimer by lazy { arguments?.getBoolean("wasExecutingTimer") ?: false }
    private val disposables = CompositeDisposable()

    /**
     * Null unless the host is a MatchingRoomActivity, and that null then reaches checkEvaluable
     * and the channel comparison in onResume.
     */
    private fun getChannelId() = (activity as? MatchingRoomActivity)?.channelId

    private fun getOpponentId() = (activity as? MatchingRoomActivity)?.opponentId

    /**
     * Handles the keyboard Send action only while backVisible is set, by submitting the review;
     * returning false leaves other actions, and Send while hidden, to the TextView's default
     * handling.
     */
    private fun handleEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?) = when (actionId) {
        EditorInfo.IME_ACTION_SEND -> if (reviewViewModel.backVisible.get()) {
            reviewViewModel.submitReview()
            true
        } else {
            false
        }
        else -> false
    }

    /**
     * True only when canReview is false and a countdown is running; whenever canReview is true the
     * result is false.
     */
    fun canSubmitReview() = !reviewViewModel.canReview.get() && reviewViewModel.isCountingDown()

    override fun onGiftClick() {
        val targetUserId = (activity as? MatchingRoomActivity)?.targetUserId
        AnalyticsHub.instance().log(ChatGiftEvent.TouchChatGiftButton(targetUserId, "matching"))
        AppEventBus.post(ChatInputEvent(ChatInputType.Gift(targetUserId, "matching")))
    }

    override fun setReviewEnabled(enabled: Boolean) {
        reviewViewModel.backVisible.set(enabled)
    }

    /**
     * onFail also lands here; once the fragment is detached, activity is null and the message is
     * dropped.
     */
    override fun showToast(message: String?) {
        activity?.handleActivityError(message)
    }

    override fun onFail(msg: String) = showToast(msg)

    override fun onEvaluableResponse(response: ChannelEvaluableResponse) {
        // Needs all three conditions: a timer was running, the channel is evaluable and no time is
        // left, e.g. leftTimeToActive 0 shows the tooltip, 5 does not.
        if (wasExecutingTimer && response.isEvaluable && response.leftTimeToActive <= 0) {
            showReviewEnabledTooltip()
        }

        // While time remains before reviews open, the disabled toast appears once; the stored flag
        // keeps it from showing again.
        if (!AppPreferences.isMatchingReviewGuideShown() && response.leftTimeToActive > 0) {
            AppEventBus.post(ToastEvent(getString(R.string.matching_room_screen_tooltip_review_disabled)))
            AppPreferences.setMatchingReviewGuideShown(true)
        }
    }

    override fun setTooltipVisible(visible: Boolean) {
        reviewViewModel.submitEnabled.set(visible)
    }

    override fun onConnectReviewClicked() {
        // A closed review reports Done even if canReview is still true; otherwise canReview picks
        // Enable or Disable.
        val status = when {
            reviewViewModel.reviewClosed.get() -> ConnectReviewStatus.Done
            reviewViewModel.canReview.get() -> ConnectReviewStatus.Enable
            else -> ConnectReviewStatus.Disable
        }
        // Logged before the early returns below, so every click with a channel id is tracked,
        // whatever happens next.
        getChannelId()?.let {
            RelationAnalytics.sendConnectReview(it, status = status, entry = "connect_chatroom")
        }

        if (reviewViewModel.reviewClosed.get()) {
            AppEventBus.post(ToastEvent(getString(R.string.matching_room_screen_tooltip_review_already)))
            return
        }
        if (!reviewViewModel.canReview.get()) {
            AppEventBus.post(ToastEvent(getString(R.string.matching_room_screen_tooltip_review_disabled)))
            return
        }

        // The dialog needs every id and both profile URLs; if the host is another type or any of
        // these is null, the click ends here silently.
        val activity = (activity as? MatchingRoomActivity) ?: return
        val targetUserId = activity.targetUserId ?: return
        val opponentId = activity.opponentId ?: return
        val userProfileUrl = activity.userProfileUrl ?: return
        val partnerProfileUrl = activity.partnerProfileUrl ?: return
        MatchingReviewDialog.show(
            activity, activity.channelId, targetUserId, opponentId, userProfileUrl, partnerProfileUrl, "connect_chatroom"
        )
    }

    override fun showReviewEnabledTooltip() {
        // The opponent id fills the string's format argument and may be null under a host other
        // than MatchingRoomActivity.
        AppEventBus.post(ToastEvent(getString(R.string.matching_room_screen_tooltip_review_enabled, getOpponentId())))
    }

    override fun sendTextMessage(text: String) {
        AppEventBus.post(SendTextEvent(ChatSendType.Text(text = text)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binding the view model and the editor listener here means Send reaches
        // handleEditorAction only once the view exists.
        binding = DataBindingUtil.inflate<ChatInputBarBinding>(inflater, R.layout.input_fragment_text_matching, container, false).apply {
            setViewModel(reviewViewModel)
            inputText.setOnEditorActionListener(::handleEditorAction)
        }

        reviewViewModel.ratingVisible.set(AppConfig.isRatingEnabled())

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // clear rather than dispose keeps the composite reusable, since onResume adds a fresh
        // subscription each time; while paused, completion events are not handled.
        reviewViewModel.clearDisposables()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()

        // Repeats on every resume, so the evaluable state is checked again whenever the screen
        // returns.
        reviewViewModel.checkEvaluable(getChannelId())

        // Closes the review once this channel reports its review as done
        disposables += AppEventBus.observe(MatchingReviewCompleted::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeNext {
                // Events for other channels are ignored; with a null channel id, only an event
                // whose channelId is also null would match.
                if (it.channelId == getChannelId()) {
                    reviewViewModel.reviewClosed.set(true)
                }
            }
    }
}
