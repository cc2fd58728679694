/*
 * Drives the app from launch to the main screen against StandInServer and checks the home toolbar
 * bell against the unread notifications the server holds for the signed-in user. Clicking the bell
 * must start NotiCenterActivity, which the test builds from the captured Intent. The first row is
 * compared with the server's first notification and then clicked, after which the server's copy
 * becomes clicked and the row loses its background. The server starts once before the class's
 * tests and stops after them.
 */
package com.evnetra.hellobot.notiCenter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.AppSession
import standin.server.StandInServer

/** The home toolbar's bell shows the unread count and opens the notification centre with the user's notifications; a click marks one read on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class NotiCenterTest {

    /**
     * Class-level hooks: the server starts before the first test method and stops after the last.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    @Test
    fun theBellShowsTheUnreadCountOpensTheNotificationsAndAClickMarksOneRead() {
        val main = launchToMain()
        var bell: View? = null
        // The bell is the first child of btn_noti; waiting for its click listener ensures the
        // fragment has wired it before it is clicked.
        idleUntil { bell = main.currentFragment?.view?.findViewById<ViewGroup>(R.id.btn_noti)?.getChildAt(0); bell?.hasOnClickListeners() == true }
        // The bell shows the unread count the server holds.
        val user = StandInServer.current().state.userForAccessToken(AppSession.token())!!
        // The notifications appear in the user's extra JSON only once loaded, and getJSONArray
        // would throw on a missing key.
        idleUntil { user.extra.has("notis") }
        val notis = user.extra.getJSONArray("notis")
        // A lambda, not a value, so each call recounts the same JSONArray; for example, three
        // entries with one isClicked true give 2.
        val unread = { (0 until notis.length()).count { !notis.getJSONObject(it).getBoolean("isClicked") } }
        val before = unread()
        idleUntil { (bell as TextView).text.toString() == before.toString() }
        bell!!.performClick()
        // Robolectric records started activities instead of running them; this pops the Intent the
        // click produced.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(NotiCenterActivity::class.java.name, next.component!!.className)

        // Built from that Intent so the screen receives the same extras.
        val centre = Robolectric.buildActivity(NotiCenterActivity::class.java, next).setup().get()
        val list = centre.findViewById<RecyclerView>(R.id.noti_list)
        idleUntil { list.childCount > 0 }
        // The first row's title is the chatbot's notification with the chatbot's name in its place.
        val first = notis.getJSONObject(0)
        // The placeholder in the server's title is replaced by the same notification's chatbotName
        // before comparing.
        assertEquals(first.getString("title").replace("{{챗봇이름}}", first.getString("chatbotName")),
            list.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())
        list.getChildAt(0).performClick()
        // Polls until the server has marked the row, reread through unread().
        idleUntil { unread() == before - 1 }
        assertTrue(notis.getJSONObject(0).getBoolean("isClicked"))
        // A read row is drawn with no background.
        idleUntil { list.getChildAt(0).background == null }

        // The toolbar, with its described back and its title, is on screen above the list; back leaves the centre.
        val toolbar = centre.findViewById<View>(R.id.toolbar_noti_center)
        val back = centre.findViewById<View>(R.id.backButton)
        assertTrue(back.contentDescription == "Back" && centre.findViewById<TextView>(R.id.tv_push_setting_title).let { it.isShown && it.text.toString() == "Notifications" })
        // Returns the view's window position as [x, y]; index 1 is its top edge.
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) } }
        for (view in listOf(toolbar, back)) {
            // Each must be shown, have a non-zero size and end within the window's height.
            assertTrue(view.isShown && view.width > 0 && view.height > 0 && at(view)[1] + view.height <= centre.window.decorView.height)
        }
        // The list's top lies at or below the toolbar's bottom edge.
        assertTrue(at(list)[1] >= at(toolbar)[1] + toolbar.height)
        back.performClick()
        assertTrue(centre.isFinishing)
    }
}
