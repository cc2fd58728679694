/*
 * Exercises app start-up and link handling under Robolectric against StandInServer. launchToMain
 * follows Splash to Main as Android would. openLink resolves a link through the manifest to
 * SchemeActivity and splits what it starts into Main and the screen opened over it. push feeds a
 * message to the FCM service and replays the tap on the notification it posts. The companion's
 * idleUntil, firstOf, launchToMain and mainController are shared with other test classes, so
 * launchToMain must run before anything reads mainController. The server runs once for the whole
 * class.
 */
package com.evnetra.hellobot.main

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.fragment.HomeFragment
import chatlist.ChatListFragment
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.friend_profile.FriendProfileActivity
import com.evnetra.hellobot.home.HomeFeedTest.Companion.texts
import com.evnetra.hellobot.home_section.RelationReportBridgesActivity
import com.evnetra.hellobot.home_section.TagSkillsActivity
import com.evnetra.hellobot.profile.SettingActivity
import com.evnetra.hellobot.push.HellobotMessagingService
import com.evnetra.hellobot.skill.SkillDescriptionBottomSheet
import com.evnetra.hellobot.user.AccountTest.Companion.follow
import com.evnetra.hellobot.web.WebActivity
import app.chatlog.TokenRepository
import session.AppSession
import com.evnetra.hellobot.scheme.SchemeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessagingService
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import profile2.ProfileFragment
import standin.server.StandInServer

/** The app starts from Splash, on to Main and its five tabs, against the stand-in server. */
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
            // The deadline is fixed before the first pass, so the condition is always checked at
            // least once, even with a timeout of 0. Each pass drains queued main-thread work,
            // checks the condition and then sleeps 20 ms so background replies can arrive.
            val end = System.currentTimeMillis() + timeoutMs
            while (true) {
                ShadowLooper.idleMainLooper()
                if (condition()) return
                if (System.currentTimeMillis() > end) throw AssertionError("timed out")
                Thread.sleep(20)
            }
        }

        /**
         * This is a depth-first, pre-order search. The view itself is tested before its children,
         * the first match in child order wins, and the result is null when nothing in the tree has
         * that type.
         */
        fun <T : View> firstOf(view: View, type: Class<T>): T? {
            if (type.isInstance(view)) return type.cast(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) firstOf(view.getChildAt(i), type)?.let { return it }
            return null
        }

        /**
         * This reified overload lets callers write firstOf<WebView>(root) instead of passing the
         * class.
         */
        inline fun <reified T : View> firstOf(view: View): T? = firstOf(view, T::class.java)

        /** Main's controller from the last launchToMain, to pause and resume Main as Android does. */
        lateinit var mainController: ActivityController<MainActivity>

        /** Starts the launcher activity as Android does and follows it to Main. */
        fun launchToMain(): MainActivity {
            // Each test is a fresh install (Robolectric gives it a new application and empty
            // preferences), but the session lives on in this process: it starts signed out.
            AppSession.updateToken(null)
            TokenRepository.saveRefreshTokenAsync(null)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            // setup() takes the activity through create, start, postCreate, resume and visible,
            // the lifecycle a launcher tap produces. The intent carries MAIN and LAUNCHER, as the
            // system's intent does.
            val splashController = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
            val splash = splashController.get()
            var next: Intent? = null
            // nextStartedActivity removes the intent from the queue, so the first non-null one is
            // kept in next and never read a second time.
            idleUntil { next = shadowOf(splash).nextStartedActivity; next != null }
            assertEquals(MainActivity::class.java.name, next!!.component!!.className)
            assertTrue(splash.isFinishing)
            // Main is built from the very intent Splash started, so any extras Splash put on it
            // reach Main. The controller is kept in the companion for tests that later pause, stop
            // and restart Main.
            mainController = Robolectric.buildActivity(MainActivity::class.java, next).setup()
            val main = mainController.get()
            splashController.pause().stop().destroy() // as Android ends a finished activity
            idleUntil { AppSession.token() != null } // the new install's session, as the tests read it
            return main
        }
    }

    @Test
    fun startOpensMainWithItsFiveTabsFilledFromTheServer() {
        val main = launchToMain()
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_bottom)
        assertEquals(5, nav.menu.size())
        assertEquals(R.id.action_home, nav.selectedItemId)

        // Only three tabs are checked by fragment type. The predicates take a nullable fragment,
        // so a null currentFragment just fails the check and idleUntil keeps waiting.
        val expected = mapOf<MainTab, (Fragment?) -> Boolean>(
            MainTab.FRIENDS to { it is FriendsFragment },
            MainTab.CHAT to { it is ChatListFragment },
            MainTab.PROFILE to { it is ProfileFragment },
        )
        for ((tab, isTabFragment) in expected) {
            nav.selectedItemId = tab.menuId
            // A tab counts as open only when its fragment is the current one and visible, which
            // needs the fragment transaction to have run on the main looper.
            idleUntil { isTabFragment(main.currentFragment) && main.currentFragment!!.isVisible }
        }
        // The friends tab shows the chatbot categories the server holds, after "all" and "following".
        nav.selectedItemId = MainTab.FRIENDS.menuId
        val categories = firstOf<TabLayout>(main.currentFragment!!.requireView())!!
        // Four tabs are expected: the two fixed ones plus the categories the server returns. Index
        // 2 is therefore the first server category, here Fortune.
        idleUntil { categories.tabCount == 4 }
        val fortune = categories.getTabAt(2)!!.customView!!.findViewById<TextView>(R.id.tv_title)
        assertEquals("Fortune", fortune.text.toString())
    }

    /**
     * A link as Android delivers it: the manifest's filter resolves it to SchemeActivity, which starts Main and
     * the link's own screen, if any, over it.
     */
    private fun openLink(link: Intent): Pair<MainActivity, Intent?> {
        val app = RuntimeEnvironment.getApplication()
        // Resolving through the package manager checks the manifest's intent filter itself, not
        // just that SchemeActivity copes with the intent when it is built directly.
        assertEquals(SchemeActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, link).setup().get()
        // peekNextStartedActivity does not remove the intent, so everything SchemeActivity started
        // is still queued for the drain below.
        idleUntil { shadowOf(scheme).peekNextStartedActivity() != null }
        assertTrue(scheme.isFinishing)
        // generateSequence calls nextStartedActivity until it returns null, which drains every
        // intent SchemeActivity started. partition puts Main's intents in the first list and all
        // others in the second.
        val (main, over) = generateSequence { shadowOf(scheme).nextStartedActivity }.toList()
            .partition { it.component!!.className == MainActivity::class.java.name }
        // single() fails unless exactly one Main was started. singleOrNull() gives null both when
        // nothing was opened over Main and when more than one screen was.
        return Robolectric.buildActivity(MainActivity::class.java, main.single()).setup().get() to over.singleOrNull()
    }

    private fun openLink(uri: String) = openLink(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

    /** An FCM message as the service gets it; the notification's tap sends the intent it holds. */
    private fun push(vararg data: Pair<String, String>): Intent {
        val app = RuntimeEnvironment.getApplication()
        // The data pairs travel as plain string extras on a messaging-event intent addressed to
        // this app's package.
        val event = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(app.packageName)
        data.forEach { (key, value) -> event.putExtra(key, value) }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notifications present before the call are remembered, so the one this message posts
        // is the first not among them. first throws if the service posted nothing.
        val earlier = notifications.allNotifications
        // startCommand with start id 1 hands the event to the service as a delivery from the
        // system would.
        Robolectric.buildService(HellobotMessagingService::class.java, event).create().startCommand(0, 1)
        // Sending the content intent stands for the user's tap. The activity it starts is then
        // read from the application's queue.
        notifications.allNotifications.first { it !in earlier }.contentIntent.send()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aLinkOfTheAppsSchemeOpensMainOnThatTabAndAnUnknownOneOnHome() {
        // Only Main is kept from the pair, because a tab link opens nothing over it.
        val chat = openLink("hellobot://chat").first
        assertTrue(chat.currentFragment is ChatListFragment)
        assertEquals(R.id.action_chatting, chat.findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId)

        val unknown = openLink("hellobot://nowhere/7").first
        assertTrue(unknown.currentFragment is HomeFragment)
        // An unknown path falls back to Home and starts nothing further from Main.
        assertNull(shadowOf(unknown).nextStartedActivity)

        // A profile link whose path names a menu below another opens it over PROFILE.
        val profile = openLink("hellobot://profile/setting/languageSetting").first
        assertTrue(profile.currentFragment is ProfileFragment)
        follow(profile, SettingActivity::class.java)
    }

    @Test
    fun aSkillLinkShowsItsSheetOverHomeAndAChatroomLinkOpensTheRoom() {
        // launchToMain runs first, so a session token exists before the link's screens call the
        // server.
        launchToMain()
        val main = openLink("hellobot://fixed_menu?fixed_menu=102").first
        assertTrue(main.currentFragment is HomeFragment)
        idleUntil {
            // singleOrNull keeps the wait going while no sheet is shown, and also if two sheets
            // were ever added.
            val sheet = main.supportFragmentManager.fragments.filterIsInstance<SkillDescriptionBottomSheet>().singleOrNull()
            sheet?.view?.findViewById<TextView>(R.id.skill_description_name)?.text?.toString() == "Love tarot"
        }

        val room = follow(openLink("hellobot://chatroom/1?fixed_menu=101").first, ChatroomActivity::class.java).get()
        // The room link's path segment 1 arrives as the chatbotSeq extra. The default of -1 makes
        // a missing extra fail the assertion.
        assertEquals(1, room.intent.getIntExtra("chatbotSeq", -1))

        // A skill the server does not have: its error shows as the sheet's other failures do, and no sheet is left open.
        val unknown = openLink("hellobot://fixed_menu?fixed_menu=9999").first
        // Both waits must pass in turn: first the retry toast text, then no
        // SkillDescriptionBottomSheet left among the fragments.
        idleUntil { ShadowToast.getTextOfLatestToast() == unknown.getString(R.string.common_server_toast_plz_retry) }
        idleUntil { unknown.supportFragmentManager.fragments.none { it is SkillDescriptionBottomSheet } }
    }

    @Test
    fun aChatroomLinkWithATextSendsItInTheRoomAlreadyInFront() {
        launchToMain()
        val room = follow(openLink("hellobot://chatroom/1").first, ChatroomActivity::class.java)
        val list = room.get().findViewById<View>(R.id.recycler_view)
        // The room is in front (singleTop): Android hands the next link's intent to it.
        val linked = openLink("hellobot://chatroom/1?text=Hello%20from%20the%20link").first
        var next: Intent? = null
        idleUntil { next = shadowOf(linked).nextStartedActivity; next != null }
        assertEquals(ChatroomActivity::class.java.name, next!!.component!!.className)
        // newIntent delivers the intent to the existing room controller instead of building a
        // second room.
        room.newIntent(next)
        idleUntil { "Hello from the link" in texts(list) }
    }

    @Test
    fun aTagLinkListsItsSkillsOrLandsOnMainWithoutItsTagAndAWebLinkAndAWebPushLoadTheirPage() {
        launchToMain()
        // second is the screen SchemeActivity started over Main. The test builds it by hand
        // because it drives each activity itself.
        val tag = Robolectric.buildActivity(TagSkillsActivity::class.java, openLink("hellobot://fixed_menus?tag=tarot").second).setup().get()
        idleUntil { texts(tag.window.decorView).containsAll(listOf("Today's tarot", "Love tarot")) }
        // Without its tag the link has nothing to list: it lands on Main, with nothing else started.
        val (untagged, over) = openLink("hellobot://fixed_menus")
        assertTrue(untagged.currentFragment is HomeFragment)
        assertNull(over)

        val page = "http://127.0.0.1:18080/web/packages"
        // The link and the push must both load the same page. push() returns the notification's
        // tap intent, which openLink then resolves just like a link.
        for (link in listOf(Intent(Intent.ACTION_VIEW, Uri.parse("hellobot://web?title=Packages&redirect_url=$page")),
                push("host" to "web", "title" to "Packages", "redirect_url" to page))) {
            val web = Robolectric.buildActivity(WebActivity::class.java, openLink(link).second).setup().get()
            // The shadow's lastLoadedUrl is the address the screen passed to loadUrl, and it is
            // compared whole.
            assertEquals(page, shadowOf(firstOf<WebView>(web.window.decorView)).lastLoadedUrl)
        }
        // A pushed page whose address has a query of its own loads whole.
        val query = "$page?tab=hearts&from=push"
        val pushed = Robolectric.buildActivity(WebActivity::class.java,
            openLink(push("host" to "web", "title" to "Packages", "redirect_url" to query)).second).setup().get()
        assertEquals(query, shadowOf(firstOf<WebView>(pushed.window.decorView)).lastLoadedUrl)
    }

    @Test
    fun theRelationMapsLinkListsThem() {
        launchToMain()
        val bridges = Robolectric.buildActivity(RelationReportBridgesActivity::class.java, openLink("hellobot://relation/list/bridge").second).setup().get()
        idleUntil { texts(bridges.window.decorView).containsAll(listOf("Us and our crush", "Office mates")) }
    }

    @Test
    fun aChatbotsLinkAndAPushNamingItOpenItsProfile() {
        launchToMain()
        // The same checks run for a link and for a push carrying host and chatbot. Both routes
        // must end at FriendProfileActivity with 3 as EXTRA_CHATBOT_SEQ.
        for (link in listOf(Intent(Intent.ACTION_VIEW, Uri.parse("hellobot://friends/3")), push("host" to "friends", "chatbot" to "3"))) {
            val main = openLink(link).first
            assertTrue(main.currentFragment is FriendsFragment)
            val profile = follow(main, FriendProfileActivity::class.java).get()
            assertEquals(3, profile.intent.getIntExtra(FriendProfileActivity.EXTRA_CHATBOT_SEQ, -1))
        }
    }

    @Test
    fun theMaintenanceFlagStopsAtTheNotice() {
        val config = FirebaseRemoteConfig.getInstance()
        // The flag and the period go in as Remote Config defaults. This is the only place the test
        // sets them before Splash reads them.
        config.setDefaults(mapOf<String, Any>("is_performing_maintenance" to "true", "maintenance_period" to "until 10:00"))
        try {
            // Splash is built without the launcher intent, since only its reaction to the flag is
            // under test.
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            idleUntil { ShadowDialog.getLatestDialog() != null }
            val notice = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(notice.isShowing)
            val message = notice.findViewById<TextView>(android.R.id.message)!!.text.toString()
            assertTrue(message, message.contains("until 10:00"))
            // No next screen was started, so the notice halted start-up.
            assertNull(shadowOf(splash).nextStartedActivity)
        } finally {
            // The finally block restores the XML defaults even when an assertion fails, so the
            // maintenance flag does not reach later tests in this process.
            config.setDefaults(R.xml.remote_config_defaults)
        }
    }
}
