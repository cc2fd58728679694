/*
 * onCreate takes one of three paths from the URI's DeepLinkTarget: sign-up, a gift code check
 * whose answer arrives later through SchemeViewModel, or routing at once. Every path ends in
 * finish. When the target's intent is Main itself, route starts it alone; otherwise it starts Main
 * and the target together, so Main sits below the target.
 */
package com.evnetra.hellobot.scheme

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import app.ui.lifecycle.EventObserver
import com.evnetra.hellobot.R
import com.evnetra.hellobot.main.MainActivity
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.user.SignupActivity
import session.AppSession

/**
 * Routes a VIEW intent of the app's scheme (hellobot://host/...) through DeepLinkTarget: the
 * target's screen opens over Main, and Main opens the link's detail screen over its tab. A link
 * that needs an account sends an anonymous user to sign-up first; a gift link has its code
 * checked. Then this screen finishes.
 */
class SchemeActivity : SchemeBaseActivity() {

    private val viewModel: SchemeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent?.data
        // Without a URI there is no target to resolve, so Main opens on its default tab.
        if (uri == null) {
            openMain()
            return
        }
        val target = DeepLinkTarget.fromUri(uri)
        when {
            // The sign-up case comes first in the when, so any target that needs login sends an
            // anonymous user to sign-up before a gift check or route happens.
            target.isLoginRequired && !AppSession.user.isSignup() -> {
                startActivity(SignupActivity.createIntent(this, getString(R.string.common_toast_plz_login), REFERRAL))
                finish()
            }
            target == DeepLinkTarget.SYRAVEX -> {
                viewModel.giftCodeChecked.observe(this, EventObserver { known ->
                    if (known == true) route(target, uri) else openMain()
                })
                viewModel.checkGiftCode(uri.lastPathSegment ?: "")
            }
            else -> route(target, uri)
        }
    }

    private fun route(target: DeepLinkTarget, uri: Uri) {
        val intent = target.createIntent(this, uri)
        // A target with nothing to open (an Intent naming no screen, as a tag link without its tag gives) lands on Main.
        if (intent == null || intent.filterEquals(Intent())) {
            openMain()
            return
        }
        if (intent.component?.className == MainActivity::class.java.name) {
            // Main opens the link's detail screen over the tab it shows.
            if (intent.data == null) intent.data = uri
            startActivity(intent)
        } else {
            // startActivities puts Main under the target in the back stack, so going back from the
            // target lands on Main.
            startActivities(arrayOf(MainActivity.createIntent(this, MainTab.defaultTab()), intent))
        }
        finish()
    }

    private fun openMain() {
        startActivity(MainActivity.createIntent(this, MainTab.defaultTab()))
        finish()
    }

    companion object {
        private const val REFERRAL = "deeplink"
    }
}
