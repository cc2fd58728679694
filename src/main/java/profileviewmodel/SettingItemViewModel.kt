/*
 * setMenu fills every observable from one ProfileMenu, reading the session, AppPreferences and
 * PinLockUtils once at bind time. Nothing refreshes on its own, so a changed lock or version
 * appears only after setMenu runs again. onItemClick hands the stored menu to the MenuNavigator.
 */
package profileviewmodel

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.chatbot.remote.MenuNavigator
import app.chatlog.AppPreferences
import com.evnetra.hellobot.R
import com.evnetra.hellobot.lock.utils.PinLockUtils
import com.evnetra.hellobot.profile.model.HellobotMenu
import session.AppSession

/**
 * One row of the settings list (settingItem of setting_item): the menu's icon (countValue) and title
 * (labelText), a detail text for the lock state, the app versions and the account number, and a
 * switch for the tarot number. A tap on the row opens the menu through the navigator.
 */
class SettingItemViewModel(
    private val session: AppSession,
    private val listener: MenuNavigator,
    private val context: Context,
) : BaseObservable() {
    /**
     * mainFlag and visibleFlag start true, and this class never changes them.
     */
    val mainFlag = ObservableBoolean(true)
    val visibleFlag = ObservableBoolean(true)
    val descriptionText = ObservableField<String>()
    val countValue = ObservableInt()
    val checkedFlag = ObservableBoolean()
    val labelText = ObservableField<String>()
    val switchVisibleFlag = ObservableBoolean()
    /**
     * Kept only for onItemClick; null until setMenu has run.
     */
    private var menu: HellobotMenu.ProfileMenu? = null

    fun setMenu(menu: HellobotMenu.ProfileMenu) {
        this.menu = menu
        // countValue holds the menu's icon resource id, not a count.
        countValue.set(menu.iconResource)
        labelText.set(context.getString(menu.titleResource))
        // Holders are recycled between rows, so the switch and the detail are reset for each menu.
        switchVisibleFlag.set(menu is HellobotMenu.ProfileMenu.TarotNumber)
        // The checked state is read only for the tarot row; other rows leave it unchanged while
        // their switch is not visible.
        if (menu is HellobotMenu.ProfileMenu.TarotNumber) {
            checkedFlag.set(AppPreferences.instance.isShowNumberOfTarot())
        }
        // Every row sets its detail, with null when there is none, so a reused holder does not
        // keep the previous row's text.
        descriptionText.set(
            when (menu) {
                // Re-read on each bind, so the text follows the current lock state when the list
                // is rebound.
                HellobotMenu.ProfileMenu.Lock ->
                    context.getString(if (PinLockUtils.isAppLocked(context)) R.string.more_lock_on else R.string.more_lock_off)
                HellobotMenu.ProfileMenu.AppInfo -> {
                    val latest = AppPreferences.instance.getLatestVersion()
                    val current = AppPreferences.instance.getCurrentVersion()
                    // Shown only once both versions are known ("1.0.0" is the unset default).
                    if (latest != null && latest != "1.0.0" && current != "1.0.0") {
                        // Current comes first, then latest: current "2.0.0" with latest "2.1.0"
                        // fills the detail string in that order.
                        context.getString(R.string.more_app_info_version_detail, current, latest)
                    } else null
                }
                // The session user's seq is shown as plain digits.
                HellobotMenu.ProfileMenu.AccountSequence -> session.user.seq.toString()
                else -> null
            }
        )
    }

    fun onItemClick(view: View) {
        // A click before setMenu does nothing.
        menu?.let { listener.onMenuClicked(it) }
    }
}
