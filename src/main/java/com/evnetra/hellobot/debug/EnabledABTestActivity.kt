package com.evnetra.hellobot.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity

/** Debug screen of the A/B tests enabled for this user, opened from the profile tab's promotion. */
class EnabledABTestActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enabled_abtest_list)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, EnabledABTestActivity::class.java))
        }
    }
}
