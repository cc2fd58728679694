/*
 * Follows skills from the home feed's sheets to the profile's scraps and rank screens under
 * Robolectric against StandInServer, each test signed in as its own member. openSheet moves to
 * HOME, scrolls the feed to its third row, taps a skill in that row's inner list and waits for a
 * loaded sheet. Scraps and reviews are checked on screen and then on the server. The scraps check
 * reads a private map on the server's home table by reflection.
 */
package com.evnetra.hellobot.skill

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.home.HomeFeedTest.Companion.frame
import com.evnetra.hellobot.home.HomeFeedTest.Companion.homeList
import com.evnetra.hellobot.home.HomeFeedTest.Companion.shownText
import com.evnetra.hellobot.home.HomeFeedTest.Companion.showsAll
import com.evnetra.hellobot.home.HomeFeedTest.Companion.tapRow
import com.evnetra.hellobot.home.HomeFeedTest.Companion.texts
import com.evnetra.hellobot.scrapSkill.ScrapSkillActivity
import com.evnetra.hellobot.main.MainActivity
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.main.StartTest.Companion.firstOf
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.rank.RankActivity
import com.evnetra.hellobot.user.AccountTest.Companion.follow
import com.evnetra.hellobot.user.AccountTest.Companion.profileTab
import com.evnetra.hellobot.user.AccountTest.Companion.signedIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * A home skill opens its description sheet with its reviews; scrapped there, it is in the
 * PROFILE tab's scraps until unscrapped; the PROFILE tab's rank card shows the member's rank and opens the ranks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class ScrapTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()

        /** Taps [skill] in the HOME feed's New skills and waits for its description sheet. */
        fun openSheet(main: MainActivity, skill: String): SkillDescriptionBottomSheet {
            // Selecting the tab through the bottom bar's selected item switches to HOME even when
            // an earlier step left another tab showing.
            main.findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId = MainTab.HOME.menuId
            val list = homeList(main)
            // The skill row is at adapter position 2; its holder exists only after a scroll and a
            // layout pass, so the next line waits for both.
            list.scrollToPosition(2)
            idleUntil { frame(); list.findViewHolderForAdapterPosition(2) != null }
            // Each feed row holds its own horizontal RecyclerView, and the skill is tapped inside
            // it.
            tapRow(firstOf<RecyclerView>(list.findViewHolderForAdapterPosition(2)!!.itemView)!!, skill)
            var sheet: SkillDescriptionBottomSheet? = null
            idleUntil {
                // Only a resumed sheet counts, so a dismissed one from an earlier call is skipped;
                // a filled chatbot name shows its data has loaded.
                sheet = main.supportFragmentManager.fragments.filterIsInstance<SkillDescriptionBottomSheet>().firstOrNull { it.isResumed }
                sheet?.view?.findViewById<TextView>(R.id.skill_description_chatbot)?.text?.isNotEmpty() == true
            }
            return sheet!!
        }

        fun openTarotSheet(main: MainActivity) = openSheet(main, "Today's tarot")
    }

    @Test
    fun skillsScrappedFromTheirSheetsAreInTheProfileScrapsUntilUnscrapped() {
        // signedIn gives both the screen and the server's user, whose seq is the key for the
        // scraps check.
        val (main, user) = signedIn("scraps@example.com", "scrap-pw1", "Mina")
        for (skill in listOf("Today's tarot", "Saju of the year")) {
            val sheet = openSheet(main, skill)
            val scrap = sheet.requireView().findViewById<Button>(R.id.skill_description_scrap)
            scrap.performClick()
            // The button's text changes to the scrapped string once the scrap has gone through.
            idleUntil { scrap.text == main.getString(R.string.skill_description_scrapped) }
            // Dismissed so the next openSheet finds a fresh resumed sheet.
            sheet.dismiss()
        }

        val profile = profileTab(main)
        (shownText(profile, main.getString(R.string.scrap_skill_screen_title)).parent as View).performClick()
        val scraps = follow(main, ScrapSkillActivity::class.java).get()
        val list = scraps.findViewById<RecyclerView>(R.id.scrap_list)
        showsAll(scraps, listOf("Today's tarot", "Saju of the year"))
        // The row is found by its skill name among the children on screen; its favorite_button
        // removes the scrap.
        val saju = (0 until list.childCount).map { list.getChildAt(it) }.first { "Saju of the year" in texts(it) }
        saju.findViewById<View>(R.id.favorite_button).performClick()
        // frame() lets the list lay out again before the row's absence is checked.
        idleUntil { frame(); "Saju of the year" !in texts(list) }
        assertTrue("Today's tarot" in texts(list))

        // The server keeps it: the user's scraps are the tarot alone.
        val home = StandInServer.current().state.tables["home"]!!
        // The map is keyed by user seq, with each member's scrapped skill seqs as the value.
        val kept = home.javaClass.getDeclaredField("scraps").apply { isAccessible = true }.get(home) as Map<*, *>
        // Only the tarot's seq is left for this user.
        assertEquals(setOf(101), kept[user.seq])
    }

    @Test
    fun theProfileRankCardShowsTheMembersRankAndOpensTheServersRanks() {
        val (main, _) = signedIn("rank@example.com", "rank-pw12", "Joon")
        val profile = profileTab(main)
        // A new member starts at the lowest rank.
        shownText(profile, "Rank: Sprout")
        (shownText(profile, "Lv. 1").parent as View).performClick()
        val rank = follow(main, RankActivity::class.java).get()
        // The rank screen must show the member's own rank, every rank name and its title.
        showsAll(rank, listOf("Joon's rank", "Rank: Sprout", "Sprout", "Leaf", "Flower", "Tree", main.getString(R.string.browse_rank_title)))
    }

    @Test
    fun aSkillsSheetShowsItsReviewsWhichOpenInFullAndAReportedOneLeaves() {
        val (main, _) = signedIn("reviews@example.com", "review-pw1", "Hana")
        val sheet = openSheet(main, "Love tarot")
        val view = sheet.requireView()
        val reviews = view.findViewById<RecyclerView>(R.id.skill_description_reviews)
        // The skill's two reviews, each with its reviewer's name.
        idleUntil { frame(); texts(reviews).containsAll(listOf("Mina", "It was just right for me.", "Joon", "Fun to read.")) }
        // The reaction counts appear as one summary string; the message lists all texts if it is
        // missing.
        assertTrue(texts(view).toString(), "😍 Loved it 1   🙂 Good 1" in texts(view))

        view.findViewById<View>(R.id.skill_description_all_reviews).performClick()
        val all = follow(main, AllReviewActivity::class.java).get()
        showsAll(all, listOf("Mina", "Joon"))

        // A review reported from its more button leaves the sheet, and the server no longer lists it.
        val mina = (0 until reviews.childCount).map { reviews.getChildAt(it) }.first { "Mina" in texts(it) }
        mina.findViewById<View>(R.id.button_more).performClick()
        // The more button opens a PopupWindow, which the shadow application records as its latest.
        val popup = shadowOf(main.application).latestPopupWindow.contentView
        shownText(popup, main.getString(R.string.browse_report)).performClick()
        // The reported review leaves the sheet's list once the report is done.
        idleUntil { frame(); "Mina" !in texts(reviews) }
        view.findViewById<View>(R.id.skill_description_all_reviews).performClick()
        val again = follow(main, AllReviewActivity::class.java).get()
        // A fresh list from the server no longer shows the reported review.
        assertFalse("Mina" in showsAll(again, listOf("Joon")))
    }
}
