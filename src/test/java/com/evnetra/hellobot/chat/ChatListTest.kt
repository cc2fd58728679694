/*
 * Builds a chat history through ChatroomActivity and StandInServer, then checks the CHAT tab of
 * the main screen. The room is torn down only once the server user's stored messages for chatbot 1
 * reach three. Two skill uses are written straight into the server state. The tab must then show
 * the room's last message exactly as the server stored it, along with both skills. The long-press
 * menu and its confirm dialog are driven through ShadowDialog, and the server's message list for
 * the room must end empty.
 */
package com.evnetra.hellobot.chat

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.chatroom.model.ChatroomParams
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import session.AppSession
import standin.server.ChatbotRoutes
import standin.server.StandInServer

/** The CHAT tab lists the room of a chatbot the user chatted with, its last message and the skill history; "delete all messages" empties the room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class ChatListTest {

    companion object {
        /**
         * The server runs once for the whole class, so the state it holds is shared by every test
         * in it.
         */
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    @Test
    fun theChatTabListsTheRoomAndTheSkillUsedAndClearsTheRoom() {
        val main = launchToMain()
        // The server-side user record for the session's token; the test reads it and writes it
        // directly to set up and check server state.
        val user = StandInServer.current().state.userForAccessToken(AppSession.token())!!
        // A message sent in the chatbot's room, its answer and the input it asks for next; a skill used with it in an earlier chat.
        val room = Robolectric.buildActivity(ChatroomActivity::class.java,
            ChatroomActivity.createIntent(main, ChatroomParams(chatbotSeq = 1))).setup()
        room.get().sendMessage("hello")
        // Waits on the server's record rather than the screen, so the room is destroyed only after
        // the whole exchange has been stored.
        idleUntil { user.extra.optJSONObject("messages")?.optJSONArray("1")?.length() == 3 }
        room.pause().stop().destroy()
        // Skill uses are recorded directly on the server state, so the history needs no skill flow
        // run through the UI.
        ChatbotRoutes.recordSkillUse(user, 1, 101, 0.0)
        ChatbotRoutes.recordSkillUse(user, 3, 301, 0.0)
        // The expected text is read back from the server's room record, so the test does not
        // depend on which message the server keeps as last.
        val lastMessage = user.extra.getJSONObject("chatRooms").getJSONObject("1").getString("lastMessage")

        main.findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId = MainTab.CHAT.menuId
        // Selecting the tab only starts loading; the wait ends when the room row's message_text
        // shows that same text.
        idleUntil { main.currentFragment?.view?.findViewById<TextView>(R.id.message_text)?.text?.toString() == lastMessage }
        val tab = main.currentFragment!!.requireView()
        // Both used skills are in the history, each on screen.
        for (skill in listOf("Small talk", "Today's tarot")) {
            // isShown alone also passes for a view scrolled out of the window;
            // getGlobalVisibleRect returns true only when part of the view is visible on screen.
            idleUntil { ArrayList<View>().also { tab.findViewsWithText(it, skill, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown && it.getGlobalVisibleRect(Rect()) } }
        }

        // Long-press the room: "Delete all messages", then "Yes".
        (tab.findViewById<View>(R.id.message_text).parent as View).performLongClick()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        // The item is picked by position, so reordering the menu's entries would change which
        // action this test triggers.
        menu.listView.performItemClick(menu.listView, 1, 1)
        // The confirm dialog replaces the menu as the latest dialog; waiting for a different
        // instance keeps the test from pressing a button of the menu.
        idleUntil { ShadowDialog.getLatestDialog() !== menu }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { tab.findViewById<TextView>(R.id.message_text).text.toString() == main.getString(R.string.chatroom_screen_label_message_empty) }
        // A missing array counts as zero, so the server may either empty the room's list or remove
        // it.
        assertEquals(0, user.extra.getJSONObject("messages").optJSONArray("1")?.length() ?: 0)
    }
}
