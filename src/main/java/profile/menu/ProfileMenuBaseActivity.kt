/*
 * Base activity that runs profile menu actions. A click on a ProfileMenu item subscribes to that
 * menu's onClick stream. A menu can also be opened from a "menuId" intent extra, or from a
 * "location" extra returned with request code 999. The tracked subscription is disposed in
 * onDestroy.
 */
package profile.menu

import android.content.Intent
import app.chatbot.remote.MenuNavigator
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.lock.LockSettingActivity
import com.evnetra.hellobot.profile.model.HellobotMenu
import io.reactivex.disposables.CompositeDisposable

abstract class ProfileMenuBaseActivity : BaseAppCompatActivity(), MenuNavigator {
    private val disposables = CompositeDisposable()

    private fun openLockSetting() {
        startActivity(Intent(this, LockSettingActivity::class.java))
    }

    override fun onMenuClicked(menu: HellobotMenu, seq: String?) {
        when (menu) {
            is HellobotMenu.ProfileMenu -> {
                // clear drops the previous click's subscription, so only the latest menu action
                // stays live. Unlike dispose, it leaves the container usable for the add that
                // follows.
                disposables.clear()
                disposables.add(
                    menu.onClick(this)
                        .subscribe()
                )
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 with RESULT_OK opens lock settings and returns before the super call.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            openLockSetting()
            return
        }

        if (requestCode == 999) {
            val data = data?.getStringExtra("location").orEmpty()
            // If getMenu resolves no menu from the extra, nothing runs.
            val location = HellobotMenu.getMenu(data)
            location?.onClick(this)?.subscribe()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose, the container no longer accepts subscriptions, so this is the last use of
        // it.
        disposables.dispose()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openMenuFromIntent(intent)
    }

    /**
     * A null intent, a missing "menuId" or an id that getMenu cannot resolve each end without
     * action.
     */
    fun openMenuFromIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        (intent.getStringExtra("menuId")
            ?.let { HellobotMenu.getMenu(it) })
            ?.let { onMenuClicked(it) }
    }

    companion object
}
