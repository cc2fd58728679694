/*
 * Runs the redeem-code screen for a personal chatbot: a GuideViewModel bound through data binding
 * sends the code via ChatbotCodeRequester and reports back to the callback object here. A
 * successful redeem refreshes the session, opens the chatbot's chat room on the friends tab and
 * closes this screen. The view model's success event either opens the guide or sends the user to
 * signup, and its screenList events open the attribute dialog. A result OK for request 999 resets
 * the view model and attaches the account repository. The referral extra is carried into
 * analytics, signup and the view model.
 */
package com.evnetra.hellobot.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.databinding.DataBindingUtil
import app.analytics.ChatbotTrackingEvent
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.chatroom.model.ChatroomParams
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.user.SignupActivity
import com.evnetra.hellobot.util.parser.MessageParser
import app.config.AppConfig
import app.deeplink.ChatConfigKey
import app.databinding.PersonalChatbotBinding
import dialog.RegisterAttributeDialog
import app.ui.lifecycle.EventObserver
import failure.FailHandler
import network.ChatCallback
import network.MoshiProvider
import network.handleActivityError
import network.ChatRepository.showMessageIfAlive
import org.json.JSONObject
import app.chatlog.AppPreferences
import app.chatbot.remote.ChatbotCodeRequester
import user.remote.AccountRepository
import session.AppSession
import tracking.AnalyticsHub
import analytics.PurchaseEvent
import profileviewmodel.GuideViewModel

class PersonalChatbotActivity : BaseAppCompatActivity(), FailHandler {

    private val chatbotCodeRequester: ChatbotCodeRequester = ChatbotCodeRequester()
    private val presenter = AccountRepository(AppSession, AppPreferences, this)

    /**
     * Read once when the activity is constructed; an empty value turns the guide link into a
     * no-op.
     */
    private val redeemCodeGuideUrl = AppConfig.getString(ChatConfigKey.ChatbotRedeemCodeGuideUrl)
    private val referral: String? by lazy {
        intent?.getStringExtra("referral")
    }

    private var binding: PersonalChatbotBinding? = null

    /**
     * Must stay lazy: callback is declared further down, so an eager initializer would pass it
     * before it is assigned.
     */
    private val viewModel: GuideViewModel by lazy {
        GuideViewModel(
            chatbotCodeRequester,
            callback,
            redeemCodeGuideUrl,
            referral,
            AppSession
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_chatbot)
        binding?.setViewModel(viewModel)
        binding?.switchB?.setOnClickListener { v -> this.openRedeemGuide(v) }

        // The title extra overrides the default screen title; a missing extra keeps the default.
        var title = getString(R.string.personal_chatbot_screen_title)
        intent?.getStringExtra("title")?.let {
            title = it
        }
        // The title goes into the view model's loading field.
        viewModel.loading.set(title)

        viewModel.success.observe(this, Observer {
            if (it) {
                viewModel.openGuide()
            } else {
                // Without a referral extra, signup is told the user came from "personalChatbot".
                SignupActivity.start(
                    this,
                    getString(R.string.common_server_toast_be_my_friend),
                    referral ?: "personalChatbot"
                )
            }
        })
        viewModel.screenList.observe(this, EventObserver { list ->
            RegisterAttributeDialog.show(
                this,
                supportFragmentManager,
                list
            )
        })
    }

    private fun openRedeemGuide(v: View) {
        AnalyticsHub.instance().track(
            ChatbotTrackingEvent.TouchChatbotRedeemCodeGuide(
                referral,
                redeemCodeGuideUrl
            )
        )
        // The touch event is tracked even when no guide URL is configured.
        if (redeemCodeGuideUrl.isEmpty()) return

        // Catches a failed launch, such as no app being able to open the URL, so the screen stays
        // open.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(redeemCodeGuideUrl)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 999 with RESULT_OK restarts the flow: reset state, open the guide,
        // then attach the account repository.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            viewModel.reset()
            viewModel.openGuide()
            viewModel.bindPresenter(presenter)
        }
    }

    override fun onFail(msg: String) {
        handleActivityError(msg)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHub.instance().track(ChatbotTrackingEvent.ViewChatbotRedeemCode(referral))
    }

    private val callback = object : ChatCallback() {
        // When the error body has no message field, or it is empty, the raw error text is shown
        // through showMessageIfAlive instead.
        override fun onFailure(error: String) {
            // The server's words for a refused code go under the field.
            val message = MessageParser.getValueFromString(String::class.java, error, "message") as String?
            if (message.isNullOrEmpty()) showMessageIfAlive(this@PersonalChatbotActivity, error)
            else binding?.textInputLayout?.error = message
        }

        override fun onSuccess(result: String) {
            // The session is refreshed before parsing, so it runs even if the chatbot data turns
            // out to be missing.
            AppSession.refresh()
            // Malformed JSON or a missing "chatbot" object is caught and printed, leaving the
            // screen open.
            try {
                // A missing result is parsed as "null", which yields no chatbot and closes the screen.
                val chatbotData = MoshiProvider.getMoshi()
                    .adapter(ChatbotData::class.java)
                    .fromJson(
                        result?.let { JSONObject(it).getJSONObject("chatbot") }.toString()
                    )

                if (chatbotData == null) {
                    finish()
                    return
                }

                // Carries the redeem-code purchase event and the chatbot's seq, and opens on the
                // friends tab.
                val chatroomParams = ChatroomParams(
                    PurchaseEvent.RedeemCode.value,
                    chatbotData.seq,
                    tabPosition = MainTab.FRIENDS.position
                )

                ChatroomActivity.start(this@PersonalChatbotActivity, chatroomParams)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.disposeAll()
    }

    companion object {
        /**
         * A null context is ignored; both extras are always set, so the title and referral lookups
         * find values.
         */
        fun start(context: Context?, title: String, referral: String) {
            if (context == null) {
                return
            }

            val intent = Intent(context, PersonalChatbotActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("referral", referral)
            context.startActivity(intent)
        }
    }
}
