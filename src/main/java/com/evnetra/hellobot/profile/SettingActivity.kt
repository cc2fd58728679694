/*
 * Shows the settings screen and builds intents that open it, optionally at a given profile menu,
 * including from deep links. A chosen menu travels as a "menuId" extra, which onCreate passes to
 * openMenuFromIntent after the layout and toolbar are set. The list is a SettingAdapter over
 * AppPreferences with account items shown.
 */
package com.evnetra.hellobot.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.chatlog.AppPreferences
import app.databinding.ActivitySettingBinding
import com.evnetra.hellobot.R
import com.evnetra.hellobot.profile.model.HellobotMenu
import com.evnetra.hellobot.push.PushSettingActivity
import app.settings.SettingAdapter
import profile.menu.ProfileMenuBaseActivity

class SettingActivity : ProfileMenuBaseActivity() {

    private lateinit var binding: ActivitySettingBinding
    /**
     * Created during construction, so the activity is passed to the adapter before onCreate runs.
     */
    private val adapter = SettingAdapter(this, AppPreferences.instance, showAccountItems = true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        binding.toolbar.setTitle(getString(R.string.setting_screen_title))

        openMenuFromIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so each return to the foreground attaches a new layout manager and
        // reattaches the adapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    companion object Navigator {
        fun start(context: Context, menu: HellobotMenu.ProfileMenu? = null) {
            context.startActivity(createIntent(context, menu))
        }

        private fun createIntent(context: Context, menu: HellobotMenu.ProfileMenu?): Intent
            = Intent(context, SettingActivity::class.java).also {
            // A null menu adds no extra.
            if (menu != null) {
                it.putExtra("menuId", menu.id)
            }
        }

        fun createIntentFromDeepLink(context: Context, deepLinkUri: Uri): Intent {

            // The menu id is the last path segment, e.g. a path "/setting/push" gives "push"; with
            // no path, menuId is null.
            val menuId = deepLinkUri.path?.split(Regex("/"))?.lastOrNull()

            var intent: Intent? = null

            menuId?.let {
                val campaignId = deepLinkUri.getQueryParameter(context.getString(R.string.param_key_campaign))
                val clickKey = deepLinkUri.getQueryParameter(context.getString(R.string.param_key_click_key))

                // The push settings screen is chosen only when the id matches the Push menu and
                // both the campaign and click-key query parameters are present. Otherwise the id
                // is looked up, and a result that isn't a ProfileMenu becomes null, which gives a
                // settings intent without a menu extra.
                if (menuId == HellobotMenu.ProfileMenu.Push.id
                    && campaignId != null && clickKey != null) {
                    intent = PushSettingActivity.createIntent(context, campaignId, clickKey)
                } else {
                    val menu = HellobotMenu.getMenu(menuId) as? HellobotMenu.ProfileMenu
                    intent = createIntent(context, menu)
                }
            }

            // When there is no path, an empty Intent with no target is returned instead of null.
            return intent ?: Intent()
        }
    }
}
