package com.evnetra.hellobot.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import chatlist.ChatListFragment
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import app.chatlog.TokenRepository
import session.AppSession
import com.evnetra.hellobot.scheme.SchemeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import friends.FriendsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import profile2.ProfileFragment
import standin.server.StandInServer

/** J1: the app starts from Splash, on to Main and its five tabs, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()

        /** Runs the main looper until the condition holds; network calls answer on other threads. */
        fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (true) {
                ShadowLooper.idleMainLooper()
                if (condition()) return
                if (System.currentTimeMillis() > end) throw AssertionError("timed out")
                Thread.sleep(20)
            }
        }

        fun <T : View> firstOf(view: View, type: Class<T>): T? {
            if (type.isInstance(view)) return type.cast(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) firstOf(view.getChildAt(i), type)?.let { return it }
            return null
        }

        inline fun <reified T : View> firstOf(view: View): T? = firstOf(view, T::class.java)

        /** Starts the launcher activity as Android does and follows it to Main. */
        fun launchToMain(): MainActivity {
            // Each test is a fresh install (Robolectric gives it a new application and empty
            // preferences), but the session lives on in this process: it starts signed out.
            AppSession.updateToken(null)
            TokenRepository.saveRefreshTokenAsync(null)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            val splashController = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
            val splash = splashController.get()
            var next: Intent? = null
            idleUntil { next = shadowOf(splash).nextStartedActivity; next != null }
            assertEquals(MainActivity::class.java.name, next!!.component!!.className)
            assertTrue(splash.isFinishing)
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            splashController.pause().stop().destroy() // as Android ends a finished activity
            return main
        }
    }

    @Test
    fun startOpensMainWithItsFiveTabsFilledFromTheServer() {
        val main = launchToMain()
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_bottom)
        assertEquals(5, nav.menu.size())
        assertEquals(R.id.action_home, nav.selectedItemId)

        val expected = mapOf<MainTab, (Fragment?) -> Boolean>(
            MainTab.FRIENDS to { it is FriendsFragment },
            MainTab.CHAT to { it is ChatListFragment },
            MainTab.PROFILE to { it is ProfileFragment },
        )
        for ((tab, isTabFragment) in expected) {
            nav.selectedItemId = tab.menuId
            idleUntil { isTabFragment(main.currentFragment) && main.currentFragment!!.isVisible }
        }
        // The friends tab shows the chatbot categories the server holds, after "all" and "following".
        nav.selectedItemId = MainTab.FRIENDS.menuId
        val categories = firstOf<TabLayout>(main.currentFragment!!.requireView())!!
        idleUntil { categories.tabCount == 4 }
        val fortune = categories.getTabAt(2)!!.customView!!.findViewById<TextView>(R.id.tv_title)
        assertEquals("Fortune", fortune.text.toString())
    }

    @Test
    fun aLinkOfTheAppsSchemeOpensMainOnThatTab() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("hellobot://chat"))
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, link).setup().get()
        var next: Intent? = null
        idleUntil { next = shadowOf(scheme).nextStartedActivity; next != null }
        assertTrue(scheme.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(main.currentFragment is ChatListFragment)
        assertEquals(R.id.action_chatting, main.findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId)
    }

    @Test
    fun theMaintenanceFlagStopsAtTheNotice() {
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaults(mapOf<String, Any>("is_performing_maintenance" to "true", "maintenance_period" to "until 10:00"))
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            idleUntil { ShadowDialog.getLatestDialog() != null }
            val notice = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(notice.isShowing)
            val message = notice.findViewById<TextView>(android.R.id.message)!!.text.toString()
            assertTrue(message, message.contains("until 10:00"))
            assertNull(shadowOf(splash).nextStartedActivity)
        } finally {
            config.setDefaults(R.xml.remote_config_defaults)
        }
    }
}
