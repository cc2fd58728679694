package com.evnetra.hellobot.life

import android.os.Bundle
import app.analytics.LifeEvent
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import tracking.AnalyticsHub

/** The heartco story (life) screen the menus open; its opening is tracked as the life main view. */
class LifeActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.toolbar_with_back)
        setTitle(R.string.heartco_story_screen_title)
        AnalyticsHub.instance().track(LifeEvent.LifeMain)
    }
}
