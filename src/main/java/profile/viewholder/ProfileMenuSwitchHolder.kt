/*
 * Binds a settings row that has a toggle switch. bind hands the ProfileMenu item to a
 * SettingItemViewModel and flushes the binding. Switch changes are saved only when the row's tag
 * is the TarotNumber menu.
 */
package profile.viewholder

import android.widget.CompoundButton
import app.chatbot.remote.MenuNavigator
import com.evnetra.hellobot.profile.model.HellobotMenu
import com.evnetra.hellobot.profile.model.SettingItem
import app.databinding.SettingItemBinding
import app.chatlog.AppPreferences
import profileviewmodel.SettingItemViewModel
import session.AppSession

class ProfileMenuSwitchHolder(
    private val binding: SettingItemBinding,
    listener: MenuNavigator,
) : SettingViewHolder(binding.root),
    CompoundButton.OnCheckedChangeListener {
    private val adapter: SettingItemViewModel

    init {
        val context = binding.root.context
        adapter = SettingItemViewModel(AppSession.instance, listener, context)
        binding.setSettingItem(adapter)

        binding.toggleSwitch.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The menu is read from itemView.tag rather than the bound item, so a row without a
        // HellobotMenu tag ignores toggles.
        val tag = itemView.tag as? HellobotMenu ?: return
        if (tag is HellobotMenu.ProfileMenu.TarotNumber) {
            AppPreferences.instance.setShowNumberOfTarotAsync(isChecked)
        }
    }

    override fun bind(item: SettingItem) {
        val menu = item as? HellobotMenu.ProfileMenu ?: return
        adapter.setMenu(menu)
        binding.executePendingBindings()
    }
}
