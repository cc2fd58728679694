/*
 * Shows a cancelable review dialog where the user picks an emoji for a matching channel. show
 * packs the channel, target, profile URLs and referral into the fragment arguments, and lazy
 * properties read them back; targetName and referral fall back to "unknown". setupViews passes the
 * channel and profile data to the view model and loads the emojis. The emoji row reports picks
 * through onEmojiSelected, and the view model's send event then triggers analytics, a toast, an
 * app-wide completion post and dismissal. onResume logs a popup view each time the dialog resumes.
 */
package hilt

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import tracking.AnalyticsHub
import analytics.Analytics
import app.analytics.MatchingEvent
import app.databinding.MatchingReviewDialogBinding
import app.push2.LayoutOptions
import event.AppEventBus
import app.emoji.EmojiSelectListener
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.matching.viewmodel.MatchingReviewViewModel
import com.evnetra.hellobot.util.custom.ToastUtil

class MatchingReviewDialog : HiltDialogFragment<MatchingReviewDialogBinding>(
    MatchingReviewDialogBinding::inflate
), EmojiSelectListener {

    companion object {
        private val TAG = MatchingReviewDialog::class.java.simpleName

        private const val ARG_CHANNEL_ID = "channelId"
        private const val ARG_TARGET_ID = "targetId"
        private const val ARG_USER_PROFILE_URL = "userProfileUrl"
        private const val ARG_CHATBOT_PROFILE_URL = "chatbotProfileUrl"
        private const val ARG_TARGET_NAME = "targetName"
        private const val ARG_REFERRAL = "referral"

        private fun newInstance(
            channelId: String,
            targetId: String,
            targetName: String?,
            userProfileUrl: String,
            chatbotProfileUrl: String,
            referral: String
        ): MatchingReviewDialog {
            // Values go into arguments so they outlive fragment recreation and are read back by
            // the lazy properties below. targetName may be null here, and the reader turns that
            // into "unknown".
            val arguments = bundleOf(
                ARG_CHANNEL_ID to channelId,
                ARG_TARGET_ID to targetId,
                ARG_USER_PROFILE_URL to userProfileUrl,
                ARG_CHATBOT_PROFILE_URL to chatbotProfileUrl,
                ARG_TARGET_NAME to targetName,
                ARG_REFERRAL to referral
            )
            return MatchingReviewDialog().apply {
                this.arguments = arguments
            }
        }

        fun show(
            activity: BaseAppCompatActivity,
            channelId: String,
            targetId: String,
            targetName: String?,
            userProfileUrl: String,
            chatbotProfileUrl: String,
            referral: String
        ) {
            newInstance(channelId, targetId, targetName, userProfileUrl, chatbotProfileUrl, referral)
                .show(activity.supportFragmentManager, TAG)
        }
    }

    override val cancelable = true

    override val viewModel: MatchingReviewViewModel by viewModels()

    private val channelId by lazy {
        arguments?.getString(ARG_CHANNEL_ID)
    }
    private val targetId by lazy {
        arguments?.getString(ARG_TARGET_ID)
    }
    private val userProfileUrl by lazy {
        arguments?.getString(ARG_USER_PROFILE_URL)
    }
    private val chatbotProfileUrl by lazy {
        arguments?.getString(ARG_CHATBOT_PROFILE_URL)
    }
    /**
     * Because of the fallback this is never null, so the null check on it in setupViews always
     * passes.
     */
    private val targetName by lazy {
        arguments?.getString(ARG_TARGET_NAME) ?: "unknown"
    }
    private val referral by lazy {
        arguments?.getString(ARG_REFERRAL) ?: "unknown"
    }

    override fun setupViews() {
        channelId?.let {
            viewModel.setChannelId(channelId = it)
        }
        viewModel.loadEmojis()
        // setProfile is called only when both profile URLs are present; otherwise the profile is
        // left unset.
        targetName?.let { targetName ->
            userProfileUrl?.let { userProfileUrl ->
                chatbotProfileUrl?.let { chatbotProfileUrl ->
                    viewModel.setProfile(targetName, userProfileUrl, chatbotProfileUrl)
                }
            }
        }
    }

    override fun observeViewModel() {
        with(viewModel) {
            getCloseEvent().observe(viewLifecycleOwner) {
                dismiss()
            }
            getSendEmojiEvent().observe(viewLifecycleOwner) { event ->
                val (emoji, feedback) = event.peekContent()
                // Missing IDs become the empty string for logging and for the completion post, so
                // these still run. onResume instead skips its log when an ID is missing.
                val channelId = channelId.orEmpty()
                val targetId = targetId.orEmpty()
                Analytics.logMatchingReview(channelId, targetId, targetName, emoji, feedback, referral)
                ToastUtil.show(requireContext(), R.string.matching_review_popup_toast_registration_completed, 0)
                AppEventBus.post(LayoutOptions.MatchingReviewCompleted(channelId))
                dismiss()
            }
        }
    }

    override fun setupListeners() {
        // The dialog itself is the row's listener, so picks arrive in onEmojiSelected.
        binding.emojiInput.setListener(this)
    }

    override fun onEmojiSelected(index: Int) {
        // The row tells the position of the pick; the view model keeps the picked emoji's seq.
        viewModel.getEmojiSeq().setValue(viewModel.getEmojis().value?.getOrNull(index)?.seq)
    }

    override fun onResume() {
        super.onResume()
        // Both IDs are required, and if either is missing the view event is not logged. This runs
        // on every resume, so returning from the background logs the view again.
        val loggedChannelId = channelId ?: return
        val loggedTargetId = targetId ?: return
        AnalyticsHub.instance().log(
            MatchingEvent.ConnectReviewEvent.ConnectReviewPopupView(
                channelId = loggedChannelId,
                targetId = loggedTargetId,
                targetName = targetName,
                referral = referral
            )
        )
    }
}
