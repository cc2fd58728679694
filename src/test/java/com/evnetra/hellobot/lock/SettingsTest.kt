/*
 * Tests push settings, the push opt-in dialog, the passcode lock and the licences screen by
 * driving the app against StandInServer from launch. Screens are reached through helpers shared
 * with AccountTest, which open a settings entry or find a view by its words, and follow picks up
 * the screen each tap opens. Where the app should have told the server something, the test reads
 * the server's record of the user behind the session token. The private type taps a passcode on
 * the lock screen's keypad, and idle lets a second of queued work run.
 */
package com.evnetra.hellobot.lock

import android.os.Looper
import android.widget.Button
import android.widget.ListView
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.chatlog.AppPreferences
import app.push.dialog.PushDialogFragment
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.main.StartTest.Companion.firstOf
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import com.evnetra.hellobot.more.ApplicationInformationActivity
import com.evnetra.hellobot.profile.MoreActivity
import com.evnetra.hellobot.profile.model.HellobotMenu
import com.evnetra.hellobot.push.PushSettingActivity
import com.evnetra.hellobot.user.AccountTest.Companion.follow
import com.evnetra.hellobot.user.AccountTest.Companion.openSetting
import com.evnetra.hellobot.user.AccountTest.Companion.profileTab
import com.evnetra.hellobot.user.AccountTest.Companion.shows
import com.evnetra.hellobot.user.AccountTest.Companion.withText
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.AppSession
import standin.server.StandInServer
import java.time.Duration

/** The push opt-in and settings, the app lock and the app info, from the start and the PROFILE tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest {

    companion object {
        /**
         * Every launch in these tests talks to the server, so it must be running before the first
         * test.
         */
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    @Test
    fun eachPushSwitchSaysWhatItIsAndTurningOffChatroomPushesIsStoredOnTheServer() {
        val main = launchToMain()
        val settings = openSetting(main, HellobotMenu.ProfileMenu.Push)
        val push = follow(settings, PushSettingActivity::class.java).get()
        val words = listOf("Events and news", "Service notifications", "Today's fortune", "Bonus hearts", "Chat rooms", "Heartco", "Followed chatbots")
        // The switch ids are not in label order, so each id is paired with its label here, and a
        // swapped id or changed label fails.
        assertEquals(words, listOf(R.id.push_switch1, R.id.push_switch6, R.id.push_switch7, R.id.push_switch2, R.id.push_switch3, R.id.push_switch5, R.id.push_switch4)
            .map { push.findViewById<Switch>(it).text.toString() })
        val chatroom = withText(push.window.decorView, "Chat rooms") as Switch
        // The switch is checked and enabled only once the settings have loaded, and tapping it
        // earlier would be lost.
        idleUntil { chatroom.isChecked && chatroom.isEnabled }
        chatroom.performClick()
        idleUntil { !chatroom.isChecked }
        val user = StandInServer.current().state.userForAccessToken(AppSession.token())!!
        // The tap reached the server, which now stores chat room pushes as off.
        assertFalse(user.extra.getJSONObject("pushSettings").getBoolean("chatroomOn"))
    }

    @Test
    fun theOptInDialogShowsOnceWithItsWordsAndItsAllowIsKept() {
        // A fresh install's flag: the app's preferences object outlives the tests of this process.
        AppPreferences.instance.setPushDayStatusAsync(false)
        // The setter is asynchronous, so the app is launched only once the flag reads back as off.
        idleUntil { !AppPreferences.instance.isPushDayOn() }
        val main = launchToMain()
        idleUntil { main.supportFragmentManager.fragments.any { it is PushDialogFragment } }
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<PushDialogFragment>().single()
        // The dialog's first button is its allow button.
        val allow = firstOf<Button>(dialog.requireView())!!
        assertTrue(shows(dialog.requireView(), "Get news from your chatbots."))
        assertEquals("Allow", allow.text.toString())
        allow.performClick()
        // The dialog is gone and the preference is now on.
        idleUntil { !dialog.isAdded && AppPreferences.instance.isPushDayOn() }
        val user = StandInServer.current().state.userForAccessToken(AppSession.token())!!
        // pushSettings may not exist until the app's request arrives, so a missing object keeps
        // the wait going instead of failing.
        idleUntil { user.extra.optJSONObject("pushSettings")?.getBoolean("dayOn") == true }

        // The next start finds pushes allowed and does not ask again.
        val next = launchToMain()
        // The stored preference keeps a second launch from asking again.
        assertTrue(next.supportFragmentManager.fragments.none { it is PushDialogFragment })
    }

    @Test
    fun aPinSetInTheLockSettingsIsAskedForOnReturnFromTheBackground() {
        val main = launchToMain()
        val settings = openSetting(main, HellobotMenu.ProfileMenu.Lock)
        val lockSetting = follow(settings, LockSettingActivity::class.java)
        withText(lockSetting.get().window.decorView, "App lock").performClick()
        val create = follow(lockSetting.get(), LockActivity::class.java)
        // The lock screen asks for the passcode twice, and each prompt must show before its digits
        // are typed.
        idleUntil { shows(create.get().window.decorView, "Enter a new 4-digit passcode") }
        type(create.get(), "1234")
        idleUntil { shows(create.get().window.decorView, "Enter the passcode again") }
        type(create.get(), "1234")
        // The screen finishes only after both entries match and the passcode is stored.
        idleUntil { idle(); create.get().isFinishing && AppPreferences.instance.getPasscode() != null }

        // The app goes to the background (every screen stops) and back to its top screen.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // main and settings are plain activities here, so the instrumentation pauses and stops
        // them in the usual order.
        for (screen in listOf(main, settings)) {
            instrumentation.callActivityOnPause(screen)
            instrumentation.callActivityOnStop(screen)
        }
        // These two are controllers, which pause and stop themselves.
        listOf(create, lockSetting).forEach { it.pause().stop() }
        idle()
        // Resuming the top screen from the background must start the lock screen over it.
        lockSetting.start().resume()
        val unlock = follow(lockSetting.get(), LockActivity::class.java).get()
        idleUntil { shows(unlock.window.decorView, "Enter your passcode") }
        type(unlock, "1234")
        // The right passcode closes the lock screen.
        idleUntil { idle(); unlock.isFinishing }
    }

    @Test
    fun theAppInfoShowsTheLicencesEntryWhichOpensTheLicences() {
        val main = launchToMain()
        withText(profileTab(main), "More").performClick()
        val more = follow(main, MoreActivity::class.java).get()
        val menu = firstOf<RecyclerView>(more.window.decorView)!!
        // An adapter not yet set gives position 0; otherwise the last row is scrolled into view
        // until "App info" is laid out.
        idleUntil { menu.scrollToPosition((menu.adapter?.itemCount ?: 1) - 1); shows(menu, "App info") }
        (0 until menu.childCount).map { menu.getChildAt(it) }.single { shows(it, "App info") }.performClick() // the row a tap on its words lands on
        val info = follow(more, ApplicationInformationActivity::class.java).get()
        withText(info.window.decorView, "Open source licences").performClick()
        val licences = follow(info, OssLicensesMenuActivity::class.java).get()
        // The licences screen is titled with the entry's words.
        assertEquals("Open source licences", licences.title.toString())
        val list = firstOf<ListView>(licences.window.decorView)!!
        // The licences list fills asynchronously, so the wait lasts until a known library's entry
        // is shown.
        idleUntil { shows(list, "OkHttp") }
    }

    /**
     * A whole second, longer than a frame, lets delayed work such as screen transitions run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun type(lock: LockActivity, pin: String) {
        val keys = lock.findViewById<RecyclerView>(R.id.rv_keypad)
        for (digit in pin) {
            // Digits 1 to 9 map to keypad positions 0 to 8 ('4' - '1' = 3), and 0 maps to position
            // 10.
            val position = if (digit == '0') 10 else digit - '1'
            // A key is tapped only once its holder has been laid out.
            idleUntil { keys.findViewHolderForAdapterPosition(position) != null }
            keys.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
    }
}
