package com.evnetra.hellobot.chatroom

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.Button
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.chatroom.model.ChatroomParams
import com.evnetra.hellobot.skill.ScrapTest.Companion.openTarotSheet
import com.evnetra.hellobot.home.HomeFeedTest.Companion.texts
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

/** J9: from the start, a chatbot's room opens with its history, a message sent gets the chatbot's answer, and a skill started runs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class ChatroomTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    private fun allOf(view: View): List<RecyclerView> =
        (if (view is RecyclerView) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { allOf(view.getChildAt(it)) } else emptyList())

    @Test
    fun aMessageSentInTheRoomGetsTheChatbotsAnswer() {
        val main = launchToMain()
        val chatbotSeq = StandInServer.current().state.seedArray("chatbots").getJSONObject(0).getInt("seq")
        val room = Robolectric.buildActivity(ChatroomActivity::class.java,
            ChatroomActivity.createIntent(main, ChatroomParams(chatbotSeq = chatbotSeq))).setup().get()
        // The message list is the room's list that stacks from the end.
        val list = allOf(room.window.decorView).first { (it.layoutManager as? LinearLayoutManager)?.stackFromEnd == true }
        val end = System.currentTimeMillis() + 1_000
        idleUntil { System.currentTimeMillis() > end }
        val before = list.adapter!!.itemCount
        room.sendMessage("hello")
        // The user's message and at least one answer of the chatbot follow the history.
        idleUntil { list.adapter!!.itemCount >= before + 2 }
    }

    @Test
    fun aSkillStartedFromItsDescriptionOpensTheRoomWithItsFirstBlock() {
        val main = launchToMain()
        val start = openTarotSheet(main).requireView().findViewById<Button>(R.id.skill_description_start)
        idleUntil { start.performClick(); shadowOf(main).peekNextStartedActivity() != null }
        val room = Robolectric.buildActivity(ChatroomActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The skill's first block comes from the chatbot into the room's list.
        val messages = allOf(room.window.decorView).first { (it.layoutManager as? LinearLayoutManager)?.stackFromEnd == true }
        idleUntil { (0 until messages.childCount).any { "Pick one card." in texts(messages.getChildAt(it)) } }
    }
}
