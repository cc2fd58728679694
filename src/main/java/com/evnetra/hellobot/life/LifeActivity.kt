/*
 * Shows the life screen in the shared toolbar-with-back layout with its title set, and records the
 * view in analytics. Every onCreate sends the event, so an activity recreated after a rotation
 * counts again.
 */
package com.evnetra.hellobot.life

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.analytics.LifeEvent
import app.databinding.ToolbarWithBackBinding
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import tracking.AnalyticsHub

/** The heartco story (life) screen the menus open; its opening is tracked as the life main view. */
class LifeActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ToolbarWithBackBinding = DataBindingUtil.setContentView(this, R.layout.toolbar_with_back)
        binding.setTitle(getString(R.string.heartco_story_screen_title))
        AnalyticsHub.instance().track(LifeEvent.LifeMain)
    }
}
