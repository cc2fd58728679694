/*
 * Checks following chatbots from their profiles against StandInServer, comparing the chatbot names
 * on pages of the FRIENDS screen as the follow state changes. page selects a tab of the screen's
 * TabLayout and waits for the resumed page fragment at that position. openProfile taps a chatbot
 * row, builds the profile that was started and waits until the server's name and a visible follow
 * word are shown. Page 0 lists every chatbot and page 1 only the followed ones. The second test
 * uses the profile's skill list to open the skill sheet.
 */
package com.evnetra.hellobot.friend_profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.friends.holder.FriendHellobotViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.home.HomeFeedTest.Companion.frame
import com.evnetra.hellobot.home.HomeFeedTest.Companion.shownText
import com.evnetra.hellobot.home.HomeFeedTest.Companion.tapRow
import com.evnetra.hellobot.home.HomeFeedTest.Companion.texts
import com.evnetra.hellobot.main.MainActivity
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.main.StartTest.Companion.firstOf
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import com.evnetra.hellobot.skill.SkillDescriptionBottomSheet
import com.evnetra.hellobot.user.AccountTest.Companion.follow
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import friends.FriendsTabFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * On the FRIENDS tab a chatbot's row opens its profile; chatbots followed there (by the word
 * Follow) are listed under "following", and unfollowing one (the word Following, confirmed in the
 * dialog after a "Maybe later") takes it off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class FriendProfileTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    /** Selects the FRIENDS tab's page at [position] and gives its list. */
    private fun page(main: MainActivity, position: Int): RecyclerView {
        // The first TabLayout under the current main tab's view; !! throws if that tab has not
        // built it yet.
        val tabs = firstOf<TabLayout>(main.currentFragment!!.requireView())!!
        idleUntil { tabs.getTabAt(position) != null } // the categories come from the server
        tabs.getTabAt(position)!!.select()
        var list: RecyclerView? = null
        idleUntil {
            frame()
            list = main.currentFragment!!.childFragmentManager.fragments.filterIsInstance<FriendsTabFragment>()
                .firstOrNull { it.requireArguments().getInt("tabPosition") == position && it.isResumed }
                ?.requireView()?.findViewById(R.id.rv_friends)
            list != null
        }
        return list!!
    }

    /** The names on the chatbot rows of a page's list. */
    private fun chatbots(list: RecyclerView): List<String> =
        (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildViewHolder(it) is FriendHellobotViewHolder }
            .map { it.findViewById<TextView>(R.id.name_text).text.toString() }

    /** Taps the chatbot's row and gives its profile once loaded, with the follow button's word shown. */
    private fun openProfile(main: MainActivity, list: RecyclerView, name: String): Pair<FriendProfileActivity, TextView> {
        idleUntil { frame(); name in chatbots(list) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }.performClick()
        val profile = follow(main, FriendProfileActivity::class.java).get()
        val followText = profile.findViewById<TextView>(R.id.text_view_follow)
        // The profile as the server sent it, with its following state, before the follow button is tapped.
        idleUntil { profile.findViewById<TextView>(R.id.text_view_status).text.toString() == name && followText.text.isNotEmpty() }
        // The word is on screen beside the follow button.
        idleUntil { frame(); followText.isShown && followText.width > 0 }
        val at = IntArray(2).also { followText.getLocationInWindow(it) }
        // The word's bottom edge must lie within the window's height, so a follow word pushed
        // below the screen fails.
        assertTrue(at[1] + followText.height <= profile.window.decorView.height)
        return profile to followText
    }

    @Test
    fun chatbotsFollowedInTheirProfilesAreListedAsFollowingUntilUnfollowed() {
        val main = launchToMain()
        main.findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId = MainTab.FRIENDS.menuId
        // Before any follow, page 1 has attached rows but none is a chatbot row, so the following
        // list starts empty.
        idleUntil { frame(); chatbots(page(main, 1)).isEmpty() && page(main, 1).childCount > 0 }

        for (name in listOf("Tarot Bot", "Saju Bot")) {
            val (profile, followText) = openProfile(main, page(main, 0), name)
            // Each chatbot starts out unfollowed, so its button shows the Follow word.
            assertEquals(profile.getString(R.string.chatbot_screen_button_follow), followText.text.toString())
            // The click goes to the shown view with that word, found from the window root rather
            // than by id.
            shownText(profile.window.decorView, profile.getString(R.string.chatbot_screen_button_follow)).performClick()
            idleUntil { followText.text.toString() == profile.getString(R.string.chatbot_screen_button_following) }
            // Finishing the profile returns to the main screen for the next chatbot.
            profile.finish()
        }
        // The "following" page, visited before, lists them now; the "all" page, visited again, still lists all three.
        idleUntil { frame(); chatbots(page(main, 1)) == listOf("Tarot Bot", "Saju Bot") }
        // Page 2 is selected in between, so page 0 is selected anew rather than being still
        // current.
        page(main, 2)
        idleUntil { frame(); chatbots(page(main, 0)).size == 3 }

        val (profile, followText) = openProfile(main, page(main, 1), "Saju Bot")
        // The word Following asks first; "Maybe later" keeps following, Unfollow unfollows.
        for (answer in listOf(R.string.chatbot_follow_cancel_popup_label_later, R.string.browse_unfollow_confirm)) {
            shownText(profile.window.decorView, profile.getString(R.string.chatbot_screen_button_following)).performClick()
            var dialog: FollowCancelDialog? = null
            // The dialog is a child fragment of one of the profile's fragments, so every child
            // manager is searched.
            idleUntil { dialog = profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<FollowCancelDialog>().firstOrNull(); dialog?.view != null }
            // Readable: the question as wide as the window allows, not a blank strip.
            assertTrue(shownText(dialog!!.requireView(), profile.getString(R.string.chatbot_follow_cancel_popup_description, "Saju Bot")).width > dialog!!.requireView().width / 2)
            shownText(dialog!!.requireView(), profile.getString(answer)).performClick()
            // The dialog's view goes null once it is dismissed, before the next pass opens it
            // again.
            idleUntil { dialog!!.view == null }
        }
        idleUntil { followText.text.toString() == profile.getString(R.string.chatbot_screen_button_follow) }
        // The intro button, a mybot's, is not shown for these chatbots.
        assertFalse(profile.findViewById<View>(R.id.text_view_subtitle).isShown)
        profile.finish()
        page(main, 0)
        // Only the unfollowed chatbot leaves page 1; Tarot Bot stays followed.
        idleUntil { frame(); chatbots(page(main, 1)) == listOf("Tarot Bot") }
    }

    @Test
    fun aChatbotsProfileListsItsSkillsAndATapOpensTheSkillsSheet() {
        val main = launchToMain()
        main.findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId = MainTab.FRIENDS.menuId
        // Waits for the TabLayout first, because page looks it up with !! and would throw before
        // it exists.
        idleUntil { main.currentFragment?.view?.let { firstOf<TabLayout>(it) } != null }
        val (profile, _) = openProfile(main, page(main, 0), "Tarot Bot")
        val skills = profile.findViewById<RecyclerView>(R.id.recycler_view_tags)
        // The profile lists its skills as rows of recycler_view_tags; both seeded skill names must
        // be attached.
        idleUntil { frame(); texts(skills).containsAll(listOf("Today's tarot", "Love tarot")) }

        tapRow(skills, "Love tarot")
        var sheet: SkillDescriptionBottomSheet? = null
        // The sheet is a fragment of the profile's own manager, found once its view exists.
        idleUntil { sheet = profile.supportFragmentManager.fragments.filterIsInstance<SkillDescriptionBottomSheet>().firstOrNull(); sheet?.view != null }
        // The name field is filled only when the tapped skill's details arrive, so it must read
        // "Love tarot".
        idleUntil { sheet!!.requireView().findViewById<TextView>(R.id.skill_description_name).text.toString() == "Love tarot" }
    }
}
