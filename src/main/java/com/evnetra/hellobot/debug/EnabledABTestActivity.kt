/*
 * Opens a screen from the activity_enabled_abtest_list layout through data binding and titles its
 * toolbar from a string resource. The companion's start is the entry point: it needs only a
 * Context and passes no extras.
 */
package com.evnetra.hellobot.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityEnabledAbtestListBinding
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity

/** Debug screen of the A/B tests enabled for this user, opened from the profile tab's promotion. */
class EnabledABTestActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView inflates the layout, makes it the content view and returns its binding in
        // one call.
        val binding: ActivityEnabledAbtestListBinding = DataBindingUtil.setContentView(this, R.layout.activity_enabled_abtest_list)
        binding.toolbar.setTitle(getString(R.string.enabled_abtest_screen_title))
    }

    companion object {
        /**
         * Lets Java call EnabledABTestActivity.start(context) without going through Companion.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, EnabledABTestActivity::class.java))
        }
    }
}
