/*
 * Shows one chatbot language as its name written in that language, with a flag marking the
 * language in use, and forwards row taps to a LanguageSelectListener. The companion's factory
 * inflates the row, and diffCallback matches rows by language code.
 */
package app.skill.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SettingLanguageItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.friends.model.response.ChatBotLanguageData
import java.util.Locale
import listener.ItemEventListener

/**
 * ChatBot Language ViewHolder
 */
internal class ChatBotLanguageViewHolder(
    private val binding: SettingLanguageItemBinding,
    event: ItemEventListener,
) : AutoBindViewHolder<ChatBotLanguageData>(binding.root, event) {

    override fun bind(item: ChatBotLanguageData) {
        // 언어 보여지는 부분 설정
        val loc = Locale(item.code)
        // Naming the language in its own locale shows "ko" as 한국어 and "fr" as français, whatever
        // the device language is.
        binding.setLanguageCode(loc.getDisplayLanguage(loc))

        // item 클릭
        binding.root.setOnClickListener { onItemClicked(item) }

        // 언어 선택 여부 설정
        if(item.inUse){
            binding.languageFlag.visibility = View.VISIBLE
        }else{
            // INVISIBLE keeps the flag's space, so rows stay aligned whether or not the language
            // is in use.
            binding.languageFlag.visibility =  View.INVISIBLE
        }
    }

    /**
     * ViewHolder Factory
     */
    companion object {
        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> ChatBotLanguageViewHolder = { parent, event, _ ->
            ChatBotLanguageViewHolder(
                binding = SettingLanguageItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                event = event,
            )
        }

        val diffCallback = object : DiffUtil.ItemCallback<ChatBotLanguageData>() {
            override fun areItemsTheSame(oldItem: ChatBotLanguageData, newItem: ChatBotLanguageData): Boolean {
                // Rows are matched by language code alone, so a change in other fields updates the
                // existing row rather than replacing it.
                return oldItem.code == newItem.code
            }

            override fun areContentsTheSame(oldItem: ChatBotLanguageData, newItem: ChatBotLanguageData): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The listener must implement LanguageSelectListener, or this cast throws ClassCastException
     * on click.
     */
    private fun onItemClicked(item: ChatBotLanguageData) {
        (event as LanguageSelectListener).onLanguageSelected(item)
    }

    /**
     * item Click 에 대해서 대응한다.
     */
    interface LanguageSelectListener : ItemEventListener {
        fun onLanguageSelected(item: ChatBotLanguageData)
    }
}
