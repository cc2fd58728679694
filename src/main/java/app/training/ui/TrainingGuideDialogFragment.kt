/*
 * Shows a dialog that guides the user into training one chatbot, which is identified by the
 * sequence number and name in the fragment arguments. show asks SafeDialogFragment.canShowDialog
 * for permission, logs the display and adds a new instance under TAG. The view binds a GuideItem
 * built from the training-guide string array. Its cancel and confirm LiveData events each log the
 * choice and dismiss the dialog, and confirm also opens OfferwallWebActivity on this chatbot's
 * training URL. The fragment is also the FailHandler for its repository and sends error messages
 * to the host activity.
 */
package app.training.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.SafeDialogFragment
import app.config.AppConfig
import app.databinding.GuideBinding
import chatbot.training.ChatbotTrainingFlagRepository
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.web.OfferwallWebActivity
import session.AppSession
import hilt.MatchingPrivacyDialog
import guide.GuideItem
import network.handleActivityError
import failure.FailHandler
import app.livedata.LiveDataObserverAdapter
import analytics.Analytics

class TrainingGuideDialogFragment : SafeDialogFragment(), FailHandler {
    private lateinit var binding: GuideBinding

    /**
     * The fragment itself is the FailHandler, so repository failures arrive through onFail.
     */
    private val guideRepository: ChatbotTrainingFlagRepository =
        ChatbotTrainingFlagRepository(AppSession, this)
    /**
     * This is lazy because resources needs an attached fragment, and onCreateView is the first
     * place that touches it.
     */
    private val guideViewModel: GuideItem by lazy {
        GuideItem(
            guideRepository, resources.getStringArray(R.array.training_guide_popup_description_guide)
                .toList()
        )
    }

    /**
     * This is null when there is no arguments bundle. If the bundle lacks the key, getInt returns
     * 0.
     */
    private val chatbotSeq: Int? by lazy {
        arguments?.getInt(ARG_CHATBOT_SEQ)
    }

    private val chatbotName: String? by lazy {
        arguments?.getString(ARG_CHATBOT_NAME)
    }

    /**
     * activity is null once the fragment is detached, and in that case the message is dropped.
     */
    override fun onFail(message: String) {
        activity?.handleActivityError(message)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<GuideBinding>(inflater, R.layout.dialog_training_guide, container, false)
        binding.setGuide(guideViewModel)
        binding.guideList.apply {
            setup(layoutInflater, TAG)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // guideViewModel is scoped to the fragment, so it is cleared in onDestroy rather than each
        // time the view goes away.
        guideViewModel.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // dismissAllowingStateLoss lets the dismiss go ahead even after state has been saved.
        guideViewModel.cancelEvent.observe(viewLifecycleOwner, LiveDataObserverAdapter {
            Analytics.RelationAnalytics.logTrainingGuideClick(chatbotSeq, chatbotName, "cancel")
            this@TrainingGuideDialogFragment.dismissAllowingStateLoss()
        })
        guideViewModel.confirmEvent.observe(viewLifecycleOwner, LiveDataObserverAdapter {

            Analytics.RelationAnalytics.logTrainingGuideClick(chatbotSeq, chatbotName, "ok")
            // activity is cast to Context, so this assumes the fragment is still attached when
            // confirm fires.
            OfferwallWebActivity.start(
                activity as Context,
                isForTraining = true,
                url = AppConfig.trainingUrl + chatbotSeq,
                completionData = null,
                param = null
            )
            this@TrainingGuideDialogFragment.dismissAllowingStateLoss()
        })
    }


    companion object {
        private const val ARG_CHATBOT_SEQ = "chatbotSeq"
        private const val ARG_CHATBOT_NAME = "chatbotName"
        // Simple name of the MatchingPrivacyDialog companion object's class
        val TAG: String = MatchingPrivacyDialog.javaClass.simpleName
        /**
         * The values travel in the arguments bundle so they survive fragment recreation, which
         * constructor parameters would not.
         */
        fun newInstance(chatbotSeq: Int, chatbotName: String): TrainingGuideDialogFragment {
            val fragment = TrainingGuideDialogFragment()
            val args = Bundle()
            args.putInt(ARG_CHATBOT_SEQ, chatbotSeq)
            args.putSerializable(ARG_CHATBOT_NAME, chatbotName)
            fragment.arguments = args
            return fragment
        }


        fun show(
            activity: BaseAppCompatActivity,
            chatbotSeq: Int,
            chatbotName: String
        ) {
            // When canShowDialog returns false, nothing is logged and no dialog is created.
            if (SafeDialogFragment.canShowDialog(activity, activity.supportFragmentManager, TAG)) {
                Analytics.RelationAnalytics.logTrainingGuideShow(chatbotSeq, chatbotName)
                val createdDialog = newInstance(chatbotSeq, chatbotName)
                createdDialog.show(activity.supportFragmentManager, TAG)

            }
        }
    }
}
