/*
 * Binds FortuneTarotWidgetProvider the way a launcher would through Robolectric's AppWidgetManager
 * shadow, then sends it the update broadcast the system sends after binding. The test then waits
 * until the rebuilt widget view shows the tarot title. Tapping the widget must lead from the
 * splash screen through the main screen to a chat room opened with today's tarot.
 */
package com.evnetra.hellobot.widget

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.main.MainActivity
import com.evnetra.hellobot.main.SplashActivity
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import com.evnetra.hellobot.user.AccountTest.Companion.follow
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

/** The home-screen widget, bound as a launcher binds it, shows today's tarot and opens its room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class WidgetTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    @Test
    fun theBoundWidgetShowsTodaysTarotFromTheServerAndItsTapOpensTheRoom() {
        launchToMain()
        val app = RuntimeEnvironment.getApplication()
        val provider = ComponentName(app, FortuneTarotWidgetProvider::class.java)
        val manager = AppWidgetManager.getInstance(app)
        // Without this, bindAppWidgetIdIfAllowed returns false and the assertion below fails.
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        // The host only supplies a fresh widget id; nothing is hosted or drawn through it.
        val id = AppWidgetHost(app, 1).allocateAppWidgetId()
        assertTrue(manager.bindAppWidgetIdIfAllowed(id, provider))
        // What the system sends the provider once the widget is bound.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // The launcher shows the last views the provider sent in full (the provider sends them from a background thread).
        idleUntil {
            // Rebuilds the view from the last RemoteViews sent, so getViewFor reflects updates
            // that arrive after the first one.
            shadowOf(manager).reconstructWidgetViewAsIfPhoneWasRotated(id)
            shadowOf(manager).getViewFor(id).findViewById<TextView>(R.id.widget_title).text.toString() == "Today's tarot"
        }

        shadowOf(manager).getViewFor(id).findViewById<View>(R.id.widget_root).performClick()
        // The widget's click intent lands in the application's started intents, since no activity
        // is running in front of it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val main = follow(splash, MainActivity::class.java).get()
        val room = follow(main, ChatroomActivity::class.java).get()
        // -1 as the default makes a missing extra fail the assertion instead of passing by chance.
        assertEquals(1, room.intent.getIntExtra("chatbotSeq", -1))
        assertEquals(101, room.intent.getIntExtra("tordaVelSeq", -1)) // the room starts today's tarot
    }
}
