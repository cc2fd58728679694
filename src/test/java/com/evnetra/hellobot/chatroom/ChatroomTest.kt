/*
 * Walks a user through the chatroom against StandInServer: opening it from a chatbot profile,
 * typing messages, a skill step's buttons, share, capture, back and giving hearts. tap sends real
 * down and up events to the window, so hit-testing decides which view gets them. onScreen requires
 * the whole view rectangle to lie inside the window. send waits for an empty input field before
 * typing and looks up the send button by its content description. Activities a screen starts are
 * read from Robolectric's started-intent record and built by hand before the test goes on.
 */
package com.evnetra.hellobot.chatroom

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.widget.Button
import app.friends.holder.FriendHellobotViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.friend_profile.FriendProfileActivity
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.user.AccountTest
import com.evnetra.hellobot.skill.ScrapTest.Companion.openTarotSheet
import com.evnetra.hellobot.home.HomeFeedTest.Companion.shownText
import com.evnetra.hellobot.home.HomeFeedTest.Companion.tapRow
import com.evnetra.hellobot.home.HomeFeedTest.Companion.texts
import com.evnetra.hellobot.main.StartTest.Companion.firstOf
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import com.google.android.material.bottomnavigation.BottomNavigationView
import friends.FriendsTabFragment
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
import org.robolectric.shadows.ShadowToast
import session.AppSession
import share.dialog.ShareDialogFragment
import standin.server.StandInServer

/**
 * From the start, a chatbot's profile opens its room; the user types into the room's input and taps
 * send, and the chatbot answers; a skill step's buttons carry the skill on; the room shares and leaves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class ChatroomTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    /** Taps the middle of the view as a finger does: the touch goes to whatever takes it there. */
    private fun tap(activity: Activity, view: View) {
        // Window-relative position, which matches the coordinate space of the decor view the
        // events are dispatched to.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // Both events share one downTime, and the up event comes 50 ms later, well under the
        // long-press timeout, so the pair reads as a short tap.
        val time = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The view lies wholly inside the window, and is shown. */
    private fun onScreen(activity: Activity, view: View): Boolean {
        // The window's visible area on screen, used as the outer bound the view must fit in.
        val window = Rect().also { activity.window.decorView.getGlobalVisibleRect(it) }
        val rect = Rect()
        // getGlobalVisibleRect gives only the clipped visible part, so equal width and height
        // means no edge is cut off. For example, a 100-pixel-tall button half scrolled out yields
        // a rect 50 high and fails.
        return view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(rect) && window.contains(rect) &&
            rect.width() == view.width && rect.height() == view.height
    }

    private fun messageTexts(room: ChatroomActivity): List<String> {
        val list = room.findViewById<RecyclerView>(R.id.recycler_view)
        // Reads only rows the RecyclerView has attached, so messages scrolled out and recycled are
        // not counted.
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    /** The field of the input the room shows, once it is on screen. */
    private fun inputField(room: ChatroomActivity): EditText {
        var field: EditText? = null
        // The field is looked up again on every pass, because the room can replace its input view;
        // the first EditText under input_space is the one used.
        idleUntil { field = firstOf<EditText>(room.findViewById(R.id.input_space)); field?.let { onScreen(room, it) } == true }
        return field!!
    }

    /** Types the text into the field of the room's input (a fresh one, once the last answer came) and taps its send button. */
    private fun send(room: ChatroomActivity, text: String) {
        // An empty field marks the new input the room puts up after the previous answer; the field
        // is then looked up again so the text goes into that input.
        idleUntil { inputField(room).text.isEmpty() }
        val field = inputField(room)
        field.setText(text)
        // Collects every ImageButton under the input space and picks the send button by content
        // description, independent of the input layout's ids.
        val send = allOf(room.findViewById(R.id.input_space)).filterIsInstance<ImageButton>()
            .first { it.contentDescription == room.getString(R.string.chatroom_send) }
        // Requires the send button to be wholly on screen, not just present, before clicking it.
        assertTrue(onScreen(room, send))
        send.performClick()
    }

    /**
     * Depth-first with each parent before its children, the root included.
     */
    private fun allOf(view: View): List<View> =
        listOf(view) + (if (view is ViewGroup) (0 until view.childCount).flatMap { allOf(view.getChildAt(it)) } else emptyList())

    @Test
    fun aChatbotsProfileOpensItsRoomWhereTypedMessagesGetAnswers() {
        val main = launchToMain()
        // Setting selectedItemId runs the same selection listener a user tap on the bottom bar
        // would.
        main.findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId = MainTab.FRIENDS.menuId
        var rows = emptyList<View>()
        idleUntil {
            // The friends screen keeps one page fragment per tab position; only the position-0
            // page whose view exists is used.
            val list = main.currentFragment!!.childFragmentManager.fragments.filterIsInstance<FriendsTabFragment>()
                .firstOrNull { it.requireArguments().getInt("tabPosition") == 0 && it.view != null }
                ?.requireView()?.findViewById<RecyclerView>(R.id.rv_friends)
            // Only rows held by FriendHellobotViewHolder are chatbot rows; rows of other types are
            // dropped.
            rows = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.filter { l.getChildViewHolder(it) is FriendHellobotViewHolder } }.orEmpty()
            rows.isNotEmpty()
        }
        rows.first().performClick()
        // Builds the profile from the intent the main activity recorded as started when the row
        // was clicked.
        val profile = Robolectric.buildActivity(FriendProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        // The profile reads: the chatbot's name, its role and its intro, each on screen.
        val bot = StandInServer.current().state.seedArray("chatbots").getJSONObject(0)
        val name = profile.findViewById<TextView>(R.id.text_view_status)
        idleUntil { name.text.toString() == bot.getString("name") }
        // Pairs of a view id and a seed key; the ids do not match what they hold, for example
        // text_view_status carries the name and text_view_name the intro.
        for ((id, text) in listOf(R.id.text_view_status to "name", R.id.text_view_level to "job", R.id.text_view_name to "introMessage")) {
            val view = profile.findViewById<TextView>(id)
            assertEquals(bot.getString(text), view.text.toString())
            assertTrue(text, onScreen(profile, view))
        }
        val chat = profile.findViewById<TextView>(R.id.btn_chat)
        assertEquals(profile.getString(R.string.chatbot_profile_chat), chat.text.toString())
        assertTrue(onScreen(profile, chat))
        // A dispatched touch rather than performClick, so a view overlapping the button would take
        // the tap and no room would start.
        tap(profile, chat)
        var next: android.content.Intent? = null
        // The intent is assigned inside the wait, since the room may be started from posted work.
        idleUntil { next = shadowOf(profile).nextStartedActivity; next != null }
        val room = Robolectric.buildActivity(ChatroomActivity::class.java, next).setup().get()

        // Two messages of the user's own, each answered by the chatbot (the stand-in echoes them).
        send(room, "Hello there")
        // Two matches: the user's own message and the chatbot's answer carrying the same text.
        idleUntil { messageTexts(room).count { it == "Hello there" } == 2 }
        send(room, "How are you")
        idleUntil { messageTexts(room).count { it == "How are you" } == 2 }

        // The field the answer asks for refuses an empty message: it says so and sends nothing.
        val user = StandInServer.current().state.userForAccessToken(AppSession.token())!!
        // Server-side message count before the empty send; it must be the same afterwards.
        val kept = user.extra.getJSONObject("messages").getJSONArray(bot.getString("seq")).length()
        send(room, "")
        idleUntil { ShadowToast.getTextOfLatestToast() == room.getString(R.string.user_screen_label_input_content) }
        assertEquals(kept, user.extra.getJSONObject("messages").getJSONArray(bot.getString("seq")).length())

        // Share opens the share dialog, with no error toast: each channel is named beside its button, and a tap on
        // "Twitter" hands the share to the Twitter app.
        val share = room.findViewById<ImageButton>(R.id.share_button)
        assertTrue(onScreen(room, share))
        // Toast count taken before sharing, so any toast shown while the dialog opens makes the
        // equality check below fail.
        val toasts = ShadowToast.shownToastCount()
        share.performClick()
        idleUntil { room.supportFragmentManager.findFragmentByTag("SHARE_DIALOG") is ShareDialogFragment }
        val dialog = room.supportFragmentManager.findFragmentByTag("SHARE_DIALOG") as ShareDialogFragment
        // Waits until the dialog's window has been laid out with a width before its list is read.
        idleUntil { dialog.dialog?.window?.decorView?.width ?: 0 > 0 }
        assertEquals(toasts, ShadowToast.shownToastCount())
        val channels = dialog.requireView().findViewById<RecyclerView>(R.id.share_view)
        // All five channel rows must be attached before their labels are compared in order.
        idleUntil { channels.childCount == 5 }
        assertEquals(listOf("LINE", "Instagram", "Facebook", "Twitter", "KakaoTalk"), texts(channels))
        shownText(channels, "Twitter").performClick()
        val sent = shadowOf(room).nextStartedActivity
        // The started share intent must name the package constant, so only that app can receive
        // it.
        assertEquals(com.evnetra.hellobot.share.utils.SharePackages.TWITTER_PACKAGE, sent.`package`)
        // dismissNow removes the dialog fragment at once, so it no longer covers the room when
        // capture is checked.
        dialog.dismissNow()

        // Capture shows the conversation as an image in the capture screen.
        val capture = room.findViewById<Button>(R.id.btn_capture_save)
        assertTrue(onScreen(room, capture))
        capture.performClick()
        // Checks only the class of the next started activity; the capture screen itself is never
        // built here.
        assertEquals(CaptureActivity::class.java.name, shadowOf(room).nextStartedActivity.component!!.className)

        // Back leaves the room.
        val back = room.findViewById<View>(R.id.btn_back)
        assertTrue(onScreen(room, back))
        back.performClick()
        // isFinishing turns true as soon as finish() runs, so no idle is needed before this check.
        assertTrue(room.isFinishing)
    }

    @Test
    fun aSkillStepsButtonsShowAndATapGoesOn() {
        val main = launchToMain()
        val start = openTarotSheet(main).requireView().findViewById<Button>(R.id.skill_description_start)
        // The click is repeated on each pass until a start intent is recorded, so a click that
        // lands before the sheet is ready does not stall the test.
        idleUntil { start.performClick(); shadowOf(main).peekNextStartedActivity() != null }
        val room = Robolectric.buildActivity(ChatroomActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The skill's first step asks with buttons; a tap on one sends it and the next step answers.
        idleUntil { "Pick one card." in messageTexts(room) }
        val buttons = room.findViewById<ViewGroup>(R.id.input_space)
        // The step's buttons are rows of the first RecyclerView under the input space; the wait
        // ends when a row with "Middle card" is attached.
        idleUntil { firstOf<RecyclerView>(buttons)?.let { list -> (0 until list.childCount).any { "Middle card" in texts(list.getChildAt(it)) } } == true }
        val list = firstOf<RecyclerView>(buttons)!!
        val middle = (0 until list.childCount).map { list.getChildAt(it) }.first { "Middle card" in texts(it) }
        assertTrue(onScreen(room, middle))
        tapRow(list, "Middle card")
        idleUntil { "The Star: hope is near." in messageTexts(room) }
        // The tapped button's text also shows in the conversation as the user's message.
        assertTrue("Middle card" in messageTexts(room))
        // The skill has ended: the room asks for text again.
        inputField(room)
    }

    /** The room's gift button opens the gift input; an amount typed in its Hearts field is sent, and the chatbot thanks. */
    @Test
    fun typedHeartsAreGivenToTheChatbot() {
        // The member starts with 3 hearts; giving 1 must leave 2 on the server, checked at the
        // end.
        val (main, user) = AccountTest.signedIn("gil@example.com", "gil-pw12", "Gil") { it.heart = 3 }
        main.findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId = MainTab.FRIENDS.menuId
        var row: View? = null
        idleUntil {
            val list = main.currentFragment!!.childFragmentManager.fragments.filterIsInstance<FriendsTabFragment>()
                .firstOrNull { it.requireArguments().getInt("tabPosition") == 0 && it.view != null }?.requireView()?.findViewById<RecyclerView>(R.id.rv_friends)
            row = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { l.getChildViewHolder(it) is FriendHellobotViewHolder } }
            row != null
        }
        row!!.performClick()
        val profile = Robolectric.buildActivity(FriendProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        tap(profile, profile.findViewById<TextView>(R.id.btn_chat))
        var next: android.content.Intent? = null
        idleUntil { next = shadowOf(profile).nextStartedActivity; next != null }
        val room = Robolectric.buildActivity(ChatroomActivity::class.java, next).setup().get()
        inputField(room)
        // The first shown view anywhere in the window with that content description; first throws
        // if none is shown.
        val described = { text: String -> allOf(room.window.decorView).first { it.isShown && it.contentDescription == text } }
        tap(room, described(room.getString(R.string.chatroom_gift)))
        // Waits until a "10" text appears under the input, which marks the gift input as loaded.
        idleUntil { texts(room.findViewById(R.id.input_space)).contains("10") } // the gifts' prices
        // With the gift input shown, the first EditText under the input space is its Hearts field.
        inputField(room).setText("1")
        tap(room, described(room.getString(R.string.gift_input_send)))
        idleUntil { "Thank you for the 1 hearts!" in messageTexts(room) }
        // The server-side balance: 3 hearts minus the 1 given.
        assertEquals(2, user.heart)
    }
}
