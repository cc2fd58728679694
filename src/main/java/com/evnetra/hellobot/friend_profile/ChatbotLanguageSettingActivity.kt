/*
 * Lets the user pick a language for one chatbot and hands the choice back to the caller as an
 * activity result. Callers open it through the companion with an ActivityResultLauncher. The
 * chatbot sequence from the intent drives loadChatbotLanguages, and the list rows are wired
 * through a listener that wraps the same view model. The view model's selected-language stream
 * then triggers the result. When the screen is opened from a chatroom, a confirmation dialog sits
 * between the selection and the result.
 */
package com.evnetra.hellobot.friend_profile

import adapter.AdapterBuilder
import adapter.AdapterFactory
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnetra.hellobot.BR
import com.evnetra.hellobot.R
import app.databinding.ChatbotLanguageSettingBinding
import com.evnetra.hellobot.friend_profile.viewmodel.ChatbotLanguageSettingViewModel
import com.evnetra.hellobot.friends.model.response.ChatBotLanguageData
import com.evnetra.hellobot.util.custom.AlertDialogBuilder
import app.skill.holder.ChatBotLanguageViewHolder
import app.profile.hellobot.ChatbotLanguageListener

class ChatbotLanguageSettingActivity : ChatbotLanguageSettingHiltActivity(ChatbotLanguageSettingBinding::inflate) {

    private val languageViewModel: ChatbotLanguageSettingViewModel by viewModels()

    /**
     * Falls back to -1 when the extra is absent, and that value is still passed to
     * loadChatbotLanguages unchanged.
     */
    private val chatbotSeq: Int by lazy { intent.getIntExtra("chatbot_seq", -1) }
    /**
     * Only startFromChatroom writes this extra, so screens opened through start keep false and
     * return a selection at once.
     */
    private val fromChatroom: Boolean by lazy { intent.getBooleanExtra("from_chatroom", false) }

    private val listener by lazy { ChatbotLanguageListener(languageViewModel) }

    private val adapter by lazy {
        AdapterFactory.create(
            AdapterBuilder().add(
                ChatBotLanguageData::class,
                ChatBotLanguageViewHolder.diffCallback,
                listener,
                ChatBotLanguageViewHolder.factory
            )
        )
    }

    /**
     * The chatbot seq and language code are written into the launching intent itself, so the
     * caller receives them alongside the extras it originally sent, such as chatbot_seq, before
     * the activity closes.
     */
    private fun returnSelection(data: ChatBotLanguageData) {
        intent.putExtra("selected_chatbot", data.chatbotSeq)
        intent.putExtra("language_code", data.code)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun observeData() {
        // A null selection is skipped. Each non-null value ends the screen, either directly or
        // after confirmation, while the cancel button only dismisses the dialog and leaves the
        // list open for another pick.
        getViewModel().getSelectedLanguage().observe(this) { data ->
            data ?: return@observe
            // Inside a chatroom the change has to be confirmed first
            if (fromChatroom) {
                AlertDialogBuilder(this).apply {
                    setMessage(R.string.chatroom_popup_description_change_language)
                    setPositiveButton(R.string.chatroom_popup_button_confirm_change_language) { _, _ ->
                        returnSelection(data)
                    }
                    setNegativeButton(R.string.chatroom_popup_button_cancel_change_language) { dialog, _ ->
                        dialog.dismiss()
                    }
                }.show()
            } else {
                returnSelection(data)
            }
        }
    }

    override fun setupViews() {
        with(binding as ChatbotLanguageSettingBinding) {
            // The binding hands the view model's language list to the list's adapter.
            lifecycleOwner = this@ChatbotLanguageSettingActivity
            setVariable(BR.viewModel, languageViewModel)
            languageList.layoutManager = LinearLayoutManager(this@ChatbotLanguageSettingActivity)
            languageList.adapter = adapter
            toolbar.setTitle(getString(R.string.common_language_setting))
        }
    }

    override fun getViewModel(): ChatbotLanguageSettingViewModel = languageViewModel

    override fun loadData() {
        getViewModel().loadChatbotLanguages(chatbotSeq)
    }

    companion object Launcher {
        fun start(activity: Activity, launcher: ActivityResultLauncher<Intent>, chatbotSeq: Int) {
            val intent = Intent(activity, ChatbotLanguageSettingActivity::class.java)
            intent.putExtra("chatbot_seq", chatbotSeq)
            launch(intent, launcher)
        }

        /**
         * Passing fromChatroom = false here behaves exactly like start, because the observer then
         * returns the selection without a dialog.
         */
        fun startFromChatroom(activity: Activity, launcher: ActivityResultLauncher<Intent>, chatbotSeq: Int, fromChatroom: Boolean) {
            val intent = Intent(activity, ChatbotLanguageSettingActivity::class.java)
            intent.putExtra("chatbot_seq", chatbotSeq)
            intent.putExtra("from_chatroom", fromChatroom)
            launch(intent, launcher)
        }

        /**
         * Both start paths funnel through here, and the result reaches whatever callback the
         * launcher was registered with.
         */
        fun launch(intent: Intent, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(intent)
        }
    }
}
