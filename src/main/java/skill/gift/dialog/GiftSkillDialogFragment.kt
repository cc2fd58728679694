/*
 * Shows a skill as a gift dialog and carries out the gift and share flows that the view model
 * starts. show and newInstance put the description and chatbot into the arguments, and lazy
 * getters read them once in onViewCreated. That method logs a view, asks the view model to load
 * the description, and subscribes to its four events. A gift click hands the chatbot and the
 * chosen seq to requestGift. A share link becomes a dynamic link and then a chooser, whose result
 * comes back through onActivityResult to finish the share and close the dialog. onFail maps error
 * codes to the store screen or a toast.
 */
package skill.gift.dialog

import analytics.RelationAnalytics
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.base.BindingFragment
import app.base.SafeDialogFragment
import app.chatlog.AppPreferences
import app.config.AppConfig
import app.deeplink.DynamicLinkGenerator
import app.giftskill.data.GiftSkillRepositoryImpl
import app.databinding.DialogGiftSkillBinding
import com.evnetra.hellobot.R
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.heart_store.StoreActivity
import com.evnetra.hellobot.skill.model.FixedMenu
import com.evnetra.hellobot.skill.model.SkillDescription
import com.evnetra.hellobot.util.custom.ToastUtil
import com.evnetra.hellobot.web.WebActivity
import app.ui.lifecycle.EventObserver
import failure.FailHandler
import network.ServiceRepository
import network.handleActivityError
import session.AppSession
import cache.store.CacheStore
import viewmodel.GiftSkillDialogViewModel

class GiftSkillDialogFragment :
    BindingFragment<DialogGiftSkillBinding, GiftSkillDialogViewModel>(DialogGiftSkillBinding::inflate),
    FailHandler {
    /**
     * Built once per fragment instance from the app session and preferences, and handed to the
     * view model below.
     */
    val repository = GiftSkillRepositoryImpl(ServiceRepository(AppSession, AppPreferences))

    /**
     * Constructed directly rather than through a ViewModelProvider, so each new fragment instance
     * gets a fresh view model.
     */
    override val viewModel: GiftSkillDialogViewModel by lazy {
        GiftSkillDialogViewModel(repository, RelationAnalytics)
    }

    /**
     * Lazy, so the arguments are read on first access and that value is kept even if the arguments
     * change later. The value is null when no arguments were set.
     */
    private val skillDescription by lazy {
        arguments?.getParcelable<SkillDescription>(PARAM_SKILL_DESCRIPTION)
    }

    private val chatbotData by lazy {
        arguments?.getParcelable<ChatbotData>(PARAM_CHATBOT_DATA)
    }

    private fun shareGiftSkill(link: String) {
        val url = "https://${getString(R.string.host_dynamic_link_url)}/gift-skill/$link"
        val cacheStore: CacheStore = AppSession
        // A missing description falls back to seq 0, and an absent or non-FixedMenu entry yields
        // an empty name, seq 0 and no banner.
        val fixedMenu = cacheStore.
            getFixedMenu(viewModel.description.value?.seq ?: 0)
            as? FixedMenu
        val skillName = fixedMenu?.name ?: ""
        val skillSeq = fixedMenu?.seq ?: 0
        val bannerUrl = fixedMenu?.newSkillBannerImageUrl

        // The chooser starts only when the generator calls back, and the value it passes is used
        // as the intent to share.
        DynamicLinkGenerator.createGiftShareLink(activity, url,
            skillName, skillSeq, bannerUrl) { uri ->
            val chooserIntent = Intent.createChooser(uri, null)
            // The chooser's result is handled in onActivityResult under REQUEST_CODE_SHARE.
            startActivityForResult(chooserIntent, REQUEST_CODE_SHARE)
        }
    }

    override fun onFail(errorCode: String) {
        activity?.also { activity ->
            when (activity.handleActivityError(errorCode)) {
                "AE002" -> {
                    // The code returned by handleActivityError decides the follow-up; any other
                    // code gets no extra handling here.
                    StoreActivity.start(activity, "matching_with_attribute")
                }
                "PR001" -> {
                    ToastUtil.show(activity, R.string.common_server_toast_not_giftable_skill, 0)
                }
            }
        }
    }

    /**
     * Only REQUEST_CODE_SHARE is handled here; any other request code gets just the superclass
     * handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            REQUEST_CODE_SHARE -> {
                // Any result other than RESULT_OK counts as a cancelled share and shows a toast,
                // but the share is still reported finished and the dialog closes.
                if (resultCode != Activity.RESULT_OK) {
                    Toast.makeText(context, R.string.gift_skill_pay_popup_toast_cancel_share, Toast.LENGTH_SHORT).show()
                }
                viewModel.onShareFinished()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ties the view model's cleanup to the fragment's destruction rather than to its view.
        viewModel.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The logged values are read from the arguments, which are null if the fragment was
        // created without newInstance.
        RelationAnalytics.logGiftSkillView(chatbotData, skillDescription)
        // Runs before the observers below are attached. A null description is passed on as it is.
        viewModel.loadSkillDescription(skillDescription)

        with (viewModel) {
            closeEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
                dismissAllowingStateLoss()
            })

            termsClickEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
                RelationAnalytics.logGiftSkillTermsClick(chatbotData, viewModel.description.value)
                // The title falls back to a fixed literal when the fragment has no activity. The
                // page opened is always AppConfig.presentSkillUrl.
                WebActivity.start(activity, false,
                    activity?.getString(R.string.gift_skill_pay_popup_label_terms) ?: "상품정보제공고시",
                    AppConfig.presentSkillUrl
                )
            })

            // EventObserver is used here, while the share link uses a plain Observer, which also
            // fires again with the last link when the view is recreated.
            giftClickEvent.observe(viewLifecycleOwner, EventObserver<Int> { giftChatbotSeq ->
                RelationAnalytics.logGiftSkillGiftClick(chatbotData, viewModel.description.value)
                // The seq comes from the event, while the chatbot comes from the arguments and may
                // be null.
                viewModel.requestGift(chatbotData, giftChatbotSeq)
            })

            shareLinkEvent.observe(viewLifecycleOwner, Observer {
                RelationAnalytics.logGiftSkillShareClick(chatbotData, viewModel.description.value)
                shareGiftSkill(it)
            })
        }
    }

    companion object {

        /**
         * The same tag is used for the canShowDialog check and for showing, so both refer to the
         * same fragment entry.
         */
        private val TAG = GiftSkillDialogFragment::class.java.name

        private const val PARAM_SKILL_DESCRIPTION = "skill_description"

        private const val PARAM_CHATBOT_DATA = "chatbot_data"

        /**
         * Request code of the share chooser, matched in onActivityResult.
         */
        const val REQUEST_CODE_SHARE = 100

        /**
         * skillDescription is required and chatbotData may be null; both are passed on to
         * newInstance.
         */
        fun show(activity: FragmentActivity?, chatbotData: ChatbotData?, skillDescription: SkillDescription) {
            activity ?: return
            // Showing is skipped when SafeDialogFragment reports that a dialog cannot be shown for
            // this tag.
            val dialogFragment = if (SafeDialogFragment.canShowDialog(activity, activity.supportFragmentManager, TAG)) {
                newInstance(chatbotData, skillDescription)
            } else return
            dialogFragment.show(activity.supportFragmentManager, TAG)
        }

        /**
         * The arguments are set before the fragment is returned, so the lazy getters find them
         * once the view is created. A fragment made with the bare constructor reads null for both.
         */
        fun newInstance(chatbotData: ChatbotData?, skillDescription: SkillDescription): GiftSkillDialogFragment {
            val dialogFragment = GiftSkillDialogFragment()
            val bundle = Bundle().apply {
                putParcelable(PARAM_SKILL_DESCRIPTION, skillDescription)
                // A null chatbotData is stored as well and comes back as null from the lazy
                // getter.
                putParcelable(PARAM_CHATBOT_DATA, chatbotData)
            }

            dialogFragment.arguments = bundle

            return dialogFragment
        }
    }
}
