/*
 * Opens the profile "more" screen, optionally preselecting a profile menu by putting its id in the
 * "menuId" extra. start and parseDeepLink both build their intent through createIntent. onCreate
 * binds the layout, attaches a SettingAdapter list, then passes the launching intent to
 * openMenuFromIntent.
 */
package com.evnetra.hellobot.profile

import app.analytics.ProfileEvent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnetra.hellobot.R
import app.databinding.ActivityMoreBinding
import com.evnetra.hellobot.profile.model.HellobotMenu
import app.settings.SettingAdapter
import app.chatlog.AppPreferences
import tracking.AnalyticsHub
import profile.menu.ProfileMenuBaseActivity

class MoreActivity : ProfileMenuBaseActivity() {

    companion object {

        fun start(
            context: Context,
            menu: HellobotMenu.ProfileMenu? = null
        ) {
            context.createIntent(menu).also {
                context.startActivity(it)
            }
        }

        fun parseDeepLink(context: Context, deepLinkUri: Uri): Intent {
            // A URI with no path returns a bare Intent with no target activity. Example: path
            // "/more/settings" splits to ["", "more", "settings"], so menuId is "settings".
            val paths = deepLinkUri.path?.split("/".toRegex()) ?: return Intent()
            val menuId = paths[paths.size - 1]
            // The safe cast turns any result that is not a ProfileMenu, including null, into null,
            // so the intent then carries no menuId.
            val menu = HellobotMenu.getMenu(menuId) as? HellobotMenu.ProfileMenu

            return context.createIntent(menu)
        }

        private fun Context.createIntent(
            menu: HellobotMenu.ProfileMenu?
        ): Intent {
            return Intent(this, MoreActivity::class.java).apply {
                // The extra is added only when a menu is given.
                menu?.let {
                    putExtra("menuId", it.id)
                }
            }
        }
    }

    private lateinit var binding: ActivityMoreBinding
    private val menuAdapter = SettingAdapter(this, AppPreferences.instance, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_more)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = menuAdapter

        // Runs after the adapter is attached, so a menu opened from the intent finds the list
        // ready.
        openMenuFromIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        // Logged in onResume, so it fires each time the screen returns to the foreground, not only
        // on first open.
        AnalyticsHub.instance().track(ProfileEvent.ViewMoreMain)
    }
}
