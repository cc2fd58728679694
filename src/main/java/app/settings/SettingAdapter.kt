/*
 * Shows a settings list of section headers and menu rows in a RecyclerView, picking one of two
 * fixed item lists at construction. Headers get a header holder, and every other item gets a
 * switch holder that reports clicks to the given MenuNavigator. Each holder is bound with the item
 * at its position, which is also stored as the view's tag. Holders are told to recycle on attach
 * and to unbind on detach.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chatbot.remote.MenuNavigator
import app.databinding.SettingHeaderBinding
import app.databinding.SettingItemBinding
import app.config.AppConfig
import app.locale.Language
import app.preference.LanguagePreference
import com.evnetra.hellobot.profile.model.HellobotMenu
import com.evnetra.hellobot.profile.model.SettingHeader
import com.evnetra.hellobot.profile.model.SettingItem
import profile.viewholder.ProfileMenuSwitchHolder
import profile.viewholder.SettingHeaderViewHolder
import profile.viewholder.SettingViewHolder

class SettingAdapter(
    private val settingClickListener: MenuNavigator,
    private val languagePreference: LanguagePreference,
    showAccountItems: Boolean
) : RecyclerView.Adapter<SettingViewHolder>() {
    companion object {
        /**
         * Shared by every adapter instance; init copies their contents into items, so inserting
         * into items leaves these lists unchanged.
         */
        private val defaultItems = arrayListOf<SettingItem>(
            SettingHeader.Heartco,
            HellobotMenu.ProfileMenu.HeartcoStory,
            HellobotMenu.ProfileMenu.PersonalChatbot,
            SettingHeader.More,
            HellobotMenu.ProfileMenu.Faq,
            HellobotMenu.ProfileMenu.Review,
            HellobotMenu.ProfileMenu.PrivacyPolicy,
            HellobotMenu.ProfileMenu.ServiceTerms,
            HellobotMenu.ProfileMenu.AppInfo
        )
        private val accountItems = arrayListOf<SettingItem>(
            SettingHeader.Setting,
            HellobotMenu.ProfileMenu.Push,
            HellobotMenu.ProfileMenu.Lock,
            HellobotMenu.ProfileMenu.LanguageSetting,
            HellobotMenu.ProfileMenu.TarotType,
            HellobotMenu.ProfileMenu.TarotNumber,
            SettingHeader.Account,
            HellobotMenu.ProfileMenu.AccountSequence,
            HellobotMenu.ProfileMenu.AccountSetting,
        )
    }
    private val amoonyangItem = HellobotMenu.ProfileMenu.Amoonyang
    private val items = ArrayList<SettingItem>()
    init {
        items.addAll(if (showAccountItems) accountItems else defaultItems)

        // The extra entry needs all three conditions, so it is never added to the account list;
        // index 2 puts it after the Heartco header and HeartcoStory, ahead of PersonalChatbot.
        if (languagePreference.getLanguage() == Language.Korean && AppConfig.isAmoonyangEnabled() && !showAccountItems) {
            // Korean users get the Amoonyang entry as the third item
            items.add(2, amoonyangItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is a header and type 1 a menu row; a position outside items also maps to 0, so
        // onCreateViewHolder builds a header holder for it.
        return when(items.getOrNull(position)) {
            null -> 0
            is SettingHeader -> 0
            else -> 1
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SettingViewHolder {
        return when (viewType) {
            0 -> {
                val binding = SettingHeaderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                SettingHeaderViewHolder(binding)
            }
            else -> {
                val binding = SettingItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                ProfileMenuSwitchHolder(binding, settingClickListener)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: SettingViewHolder) {
        super.onViewAttachedToWindow(holder)

        // recycle runs after super on attach, while unbind runs before super on detach, so the
        // holder's own calls always happen while its view is attached.
        holder.recycle()
    }

    override fun onViewDetachedFromWindow(holder: SettingViewHolder) {
        holder.unbind()

        super.onViewDetachedFromWindow(holder)
    }

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        // A position outside items is skipped rather than throwing, and the holder keeps whatever
        // it showed before.
        val item = items.getOrNull(position) ?: return
        holder.itemView.tag = item
        holder.bind(item)
    }

    override fun getItemCount() = items.size
}
