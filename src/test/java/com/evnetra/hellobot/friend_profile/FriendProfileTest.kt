package com.evnetra.hellobot.friend_profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.friends.holder.FriendHellobotViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.main.StartTest.Companion.firstOf
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import friends.FriendsTabFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.AppSession
import standin.server.StandInServer

/** J6: on the FRIENDS tab a chatbot's item opens its profile; following it there marks it followed and lists it under "following". */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class FriendProfileTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    /** The list of the FRIENDS tab's page at the given tab position. */
    private fun pageList(main: com.evnetra.hellobot.main.MainActivity, position: Int): RecyclerView {
        var list: RecyclerView? = null
        idleUntil {
            list = main.currentFragment!!.childFragmentManager.fragments.filterIsInstance<FriendsTabFragment>()
                .firstOrNull { it.requireArguments().getInt("tabPosition") == position && it.view != null }
                ?.requireView()?.findViewById(R.id.rv_friends)
            list != null
        }
        return list!!
    }

    private fun chatbotRows(list: RecyclerView): List<View> =
        (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildViewHolder(it) is FriendHellobotViewHolder }

    @Test
    fun aChatbotFollowedInItsProfileIsListedAsFollowing() {
        val main = launchToMain()
        main.findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId = MainTab.FRIENDS.menuId
        val all = pageList(main, 0)
        idleUntil { chatbotRows(all).isNotEmpty() }
        chatbotRows(all).first().performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(FriendProfileActivity::class.java.name, next.component!!.className)
        val chatbotSeq = next.getIntExtra(FriendProfileActivity.EXTRA_CHATBOT_SEQ, -1)

        val profile = Robolectric.buildActivity(FriendProfileActivity::class.java, next).setup().get()
        val follow = profile.findViewById<TextView>(R.id.text_view_subtitle)
        idleUntil { follow.text.toString() == profile.getString(R.string.chatbot_screen_button_follow) }
        profile.findViewById<View>(R.id.image_button_back).performClick()
        idleUntil { follow.text.toString() == profile.getString(R.string.chatbot_screen_button_following) }
        val user = StandInServer.current().state.userForAccessToken(AppSession.token())!!
        assertTrue(user.extra.getJSONObject("follows").has(chatbotSeq.toString()))

        // The FRIENDS tab's "following" page lists it.
        firstOf<TabLayout>(main.currentFragment!!.requireView())!!.getTabAt(1)!!.select()
        val following = pageList(main, 1)
        idleUntil { chatbotRows(following).size == 1 }
    }
}
