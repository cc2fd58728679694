/*
 * Binds one row of the language list from a LanguageSetting and reports taps. The row text is the
 * locale's language name written in that same locale, and the flag marks the selected row. The
 * companion gives the inflating factory and the diff rules the list adapter uses.
 */
package app.language.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SettingLanguageItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.language.model.LanguageSetting
import listener.ItemEventListener

/**
 * A row of the app language list: the language's name in that language, with the flag shown on
 * the language in use. A tap reports the row to the list's LanguageSettingListener.
 */
class LanguageSettingViewHolder(
    private val binding: SettingLanguageItemBinding,
    event: ItemEventListener,
) : AutoBindViewHolder<LanguageSetting>(binding.root, event) {

    override fun bind(item: LanguageSetting) {
        // With a Korean locale, the row shows the language name in Korean, whatever the device
        // language is.
        binding.setLanguageCode(item.locale.getDisplayLanguage(item.locale))
        // The cast happens on tap, so a listener that doesn't implement LanguageSettingListener
        // throws ClassCastException then, not at bind.
        binding.root.setOnClickListener { (eventListener as LanguageSettingListener).onLanguageSelected(item) }
        // INVISIBLE keeps the flag's space, so every row has the same layout.
        binding.languageFlag.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The ItemEventListener attached to these rows must implement this for taps to work.
     */
    interface LanguageSettingListener : ItemEventListener {
        fun onLanguageSelected(languageSetting: LanguageSetting)
    }

    companion object {
        /**
         * The view pool argument is ignored; each row inflates its own layout without attaching it
         * to the parent.
         */
        val viewHolderFactory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> LanguageSettingViewHolder =
            { parent, event, _ ->
                LanguageSettingViewHolder(
                    SettingLanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    event,
                )
            }

        val diffCallback = object : DiffUtil.ItemCallback<LanguageSetting>() {
            // Rows are the same language when their locales match; a change of selection rebinds it.
            override fun areItemsTheSame(oldItem: LanguageSetting, newItem: LanguageSetting): Boolean =
                oldItem.locale == newItem.locale

            override fun areContentsTheSame(oldItem: LanguageSetting, newItem: LanguageSetting): Boolean =
                oldItem == newItem
        }
    }
}
