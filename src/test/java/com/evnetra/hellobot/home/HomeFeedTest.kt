package com.evnetra.hellobot.home

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.fragment.HomeTabFragment
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.exhibition.ExhibitionActivity
import com.evnetra.hellobot.home_section.AllSkillActivity
import com.evnetra.hellobot.home_section.CategoryDetailActivity
import com.evnetra.hellobot.home_section.ConversationMomentImageActivity
import com.evnetra.hellobot.home_section.RelationReportBridgesActivity
import com.evnetra.hellobot.home_section.TagSkillsActivity
import com.evnetra.hellobot.main.MainActivity
import com.evnetra.hellobot.main.StartTest.Companion.firstOf
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import com.evnetra.hellobot.main.StartTest.Companion.mainController
import com.evnetra.hellobot.relation_reports.RelationReportWebActivity
import com.evnetra.hellobot.scheme.SchemeActivity
import com.evnetra.hellobot.skill.SkillDescriptionBottomSheet
import com.evnetra.hellobot.skill.AllReviewActivity
import com.evnetra.hellobot.user.AccountTest.Companion.follow
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.AppSession
import standin.server.HomeRoutes
import standin.server.StandInServer
import java.time.Duration

/** The HOME tab lists the server's sections; a category, a tag and the reviews open their screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class HomeFeedTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()

        /** The texts the user sees under a view. */
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** Taps the row of a list that shows the text. */
        fun tapRow(list: RecyclerView, text: String) {
            idleUntil { (0 until list.childCount).any { text in texts(list.getChildAt(it)) } }
            (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }.performClick()
        }

        /** The shown view under [root] whose text is [text], once there is one. */
        fun shownText(root: View, text: String): View {
            var found: View? = null
            idleUntil {
                frame()
                found = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
                    .firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }
                found != null
            }
            return found!!
        }

        /** Lets the main looper run a frame. */
        fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

        /** Waits until the screen shows all of [expected]; gives what it shows. */
        fun showsAll(activity: Activity, expected: List<String>): List<String> {
            var shown: List<String> = emptyList()
            idleUntil { frame(); shown = texts(activity.window.decorView); shown.containsAll(expected) }
            return shown
        }

        /** The HOME tab's shown page (or its page [index]) and its list of sections, once they have come from the server. */
        fun homeList(main: MainActivity, index: Int? = null): RecyclerView {
            val home = main.currentFragment!!
            var tab: HomeTabFragment? = null
            idleUntil {
                tab = home.childFragmentManager.fragments.filterIsInstance<HomeTabFragment>()
                    .firstOrNull { it.isResumed && (index == null || it.arguments?.getInt("tabIndex") == index) }
                tab != null
            }
            val list = tab!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            idleUntil { list.childCount > 0 }
            return list
        }

        /** Scrolls the feed from its top to the section that shows [title] and puts that section on top. */
        fun section(list: RecyclerView, title: String): View {
            list.scrollToPosition(0)
            var row: View? = null
            idleUntil {
                frame()
                row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { title in texts(it) }
                if (row == null) list.scrollBy(0, 600)
                row != null
            }
            list.scrollBy(0, row!!.top)
            frame()
            return row!!
        }
    }

    @Test
    fun theHomeTabListsItsSectionsAndACategoryOpensItsSkills() {
        val main = launchToMain()
        val list = homeList(main)
        // The server's first tab: banners, categories, new skills, popular tags, reviews, then (asked for as the list
        // is laid out) the recommended and free skills, the moments of conversation and the relation maps.
        idleUntil { frame(); list.adapter!!.itemCount == 12 }
        // The first screen shows the banner with its picture, and the sections after it.
        idleUntil {
            frame()
            val picture = firstOf<ImageView>(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.pager_banner))
            picture?.drawable != null && picture.height > 0 && list.findViewHolderForAdapterPosition(2) != null
        }
        assertTrue(texts(list).containsAll(listOf("Categories", "Fortune", "Talk", "New skills")))
        // The new skills' section has its "See all" in words.
        assertTrue(main.getString(R.string.browse_see_all) in texts(list.findViewHolderForAdapterPosition(2)!!.itemView))

        tapRow(list.findViewById(R.id.category_list), "Fortune")
        val detail = follow(main, CategoryDetailActivity::class.java).get()
        val skills = showsAll(detail, listOf("Today's tarot", "Love tarot", "Saju of the year"))
        assertFalse(skills.toString(), "Small talk" in skills)
        assertTrue(skills.toString(), "Fortune by Tarot Bot" in skills)

        // The Talk tab's new skills are its chatbots' skills.
        firstOf<TabLayout>(main.currentFragment!!.requireView())!!.getTabAt(2)!!.select()
        val talk = homeList(main, 2)
        // A layout asked for while the page was being laid out waits for the next traversal; a device's next frame runs
        // it, Robolectric's looper only once something asks again.
        idleUntil { frame(); ("Small talk" in texts(talk)).also { if (!it) talk.requestLayout() } }
        assertFalse("Today's tarot" in texts(talk))
    }

    @Test
    fun theFeedScrollsToItsEndWhereATagOpensItsSkillsAndAllReviewsOpen() {
        val main = launchToMain()
        val list = homeList(main)
        val seen = HashSet<String>()
        var swipes = 0
        while (list.canScrollVertically(1)) {
            assertTrue("the feed has no end", swipes++ < 30)
            list.scrollBy(0, 600)
            frame()
            seen += texts(list)
        }
        assertTrue(seen.toString(), seen.containsAll(listOf("Today's tarot", "Fortune", "Reviews", "Mina", "It was just right for me.")))

        shownText(section(list, "Reviews"), main.getString(R.string.browse_all_reviews)).performClick()
        val reviews = follow(main, AllReviewActivity::class.java).get()
        showsAll(reviews, listOf(reviews.getString(R.string.todya_review_screen_title_review), "Mina", "Joon", "Today's tarot"))

        // Each popular tag heads its skills; its "See all" opens all of them.
        list.scrollToPosition(3)
        idleUntil { frame(); list.findViewHolderForAdapterPosition(3) != null }
        val tagSection = list.findViewHolderForAdapterPosition(3)!!.itemView
        assertTrue("Fortune" in texts(tagSection))
        shownText(tagSection, main.getString(R.string.browse_see_all)).performClick()
        val tag = follow(main, TagSkillsActivity::class.java).get()
        val skills = showsAll(tag, listOf("Today's tarot", "Love tarot"))
        assertFalse(skills.toString(), "Small talk" in skills)
    }

    @Test
    fun theFeedsNextPageThatFailedComesWithTheNextScroll() {
        // The server refuses once the feed's next page (asked for as the first is laid out), the one with the free skills.
        StandInServer.current()!!.refuseNext.set("appFree")
        val main = launchToMain()
        val list = homeList(main)
        idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.common_server_toast_plz_retry) }
        // The user scrolls down the feed again, and that page's sections show.
        section(list, "Free in the app")
    }

    @Test
    fun theSkillSectionsAndTheRelationMapsOpenTheirScreens() {
        val main = launchToMain()
        val list = homeList(main)
        // A section's "See all" lists its skills on a screen of their own.
        for ((title, skills) in listOf("Picked for you" to listOf("Love tarot", "Saju of the year"),
                "Recommended skills" to listOf("Saju of the year", "Love tarot"), "Free in the app" to listOf("Small talk", "Today's tarot"))) {
            val row = section(list, title)
            assertTrue(texts(row).toString(), texts(row).containsAll(skills))
            shownText(row, main.getString(R.string.browse_see_all)).performClick()
            showsAll(follow(main, AllSkillActivity::class.java).get(), skills + title)
        }
        // Today's and tomorrow's free skills open their sheet.
        for ((title, skill) in listOf("Free today" to "Small talk", "Free tomorrow" to "Saju of the year")) {
            tapRow(section(list, title).findViewById(R.id.skill_list), skill)
            var sheet: SkillDescriptionBottomSheet? = null
            idleUntil {
                sheet = main.supportFragmentManager.fragments.filterIsInstance<SkillDescriptionBottomSheet>().firstOrNull()
                sheet?.view?.findViewById<TextView>(R.id.skill_description_name)?.text?.toString() == skill
            }
            sheet!!.dismiss()
        }
        // The relation maps: their "See all" lists them all, and one opens its page.
        val maps = section(list, "Popular relation maps")
        assertTrue(texts(maps).containsAll(listOf("Us and our crush", "Best friends", "Family year", "Office mates")))
        shownText(maps, main.getString(R.string.browse_see_all)).performClick()
        val bridges = follow(main, RelationReportBridgesActivity::class.java).get()
        tapRow(bridges.findViewById(R.id.rv_skills), "Best friends")
        val page = follow(bridges, RelationReportWebActivity::class.java).get()
        assertEquals("http://127.0.0.1:18080/web/report/2", shadowOf(firstOf<WebView>(page.window.decorView)).lastLoadedUrl)
    }

    @Test
    fun theRelationMapsScreenOpenedOfflineStaysOpen() {
        val main = launchToMain()
        val maps = section(homeList(main), "Popular relation maps")
        shadowOf(main.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // On a device an error left uncaught on the main thread ends the app.
        val crashes = ArrayList<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            shownText(maps, main.getString(R.string.browse_see_all)).performClick()
            val bridges = follow(main, RelationReportBridgesActivity::class.java).get()
            val end = System.currentTimeMillis() + 1000
            idleUntil { frame(); System.currentTimeMillis() > end }
            assertEquals(0, bridges.findViewById<RecyclerView>(R.id.rv_skills).adapter!!.itemCount)
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun theRelationMapsScreenLoadsItsNextPageOnce() {
        val seeded = StandInServer.current()!!.state.seedArray("relationBridges")
        val first = seeded.length()
        // 30 in all: a first page of 20, then the other 10.
        for (seq in first + 1..30) seeded.put(JSONObject(seeded.getJSONObject(0).toString()).put("seq", seq).put("title", "Map $seq"))
        try {
            val main = launchToMain()
            shownText(section(homeList(main), "Popular relation maps"), main.getString(R.string.browse_see_all)).performClick()
            val bridges = follow(main, RelationReportBridgesActivity::class.java).get()
            val list = bridges.findViewById<RecyclerView>(R.id.rv_skills)
            idleUntil { frame(); list.adapter!!.itemCount == 21 }
            // Swiped to the end in small steps, the loading row is in view on several of them before its page comes.
            while (list.canScrollVertically(1)) list.scrollBy(0, 20)
            idleUntil { frame(); list.adapter!!.itemCount >= 30 }
            val end = System.currentTimeMillis() + 1000
            idleUntil { frame(); System.currentTimeMillis() > end }
            assertEquals(30, list.adapter!!.itemCount)
        } finally {
            while (seeded.length() > first) seeded.remove(first)
        }
    }

    @Test
    fun aMomentOfMyOwnIsDeletedAndAnothersReported() {
        val main = launchToMain()
        val list = homeList(main)
        val state = StandInServer.current()!!.state
        val home = state.tables["home"] as HomeRoutes
        val mina = home.moments.first { it.getString("userName") == "Mina" }
        // One I share from a chat room (as its capture does): the moments show it when they load again.
        val mine = HomeRoutes.addMoment(state, state.userForAccessToken(AppSession.token())!!)
        // The viewer's button reports another's moment (a reason from the popup) and deletes my own (after a Yes);
        // back on HOME the moments load again.
        for ((author, word, shown) in listOf(Triple("Mina", R.string.browse_report, "Me"), Triple("Me", R.string.common_label_yes, "Joon"))) {
            tapRow(section(list, "Moments of conversation").findViewById(R.id.moment_list), author)
            var open: Intent? = null
            idleUntil { open = shadowOf(main).nextStartedActivity; open != null }
            val viewer = Robolectric.buildActivity(ConversationMomentImageActivity::class.java, open).setup().get()
            mainController.pause().stop()
            assertEquals(author, viewer.findViewById<TextView>(R.id.title_text).text.toString())
            ArrayList<View>().also { viewer.window.decorView.findViewsWithText(it, viewer.getString(R.string.conversation_moment_action),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single().performClick()
            val choice = if (author == "Mina") shadowOf(main.application).latestPopupWindow.contentView else ShadowDialog.getLatestDialog().window!!.decorView
            shownText(choice, main.getString(word)).performClick()
            idleUntil { viewer.isFinishing }
            // Main, covered by the viewer, starts again with its result and resumes (which ends its exit transition).
            mainController.restart()
            shadowOf(main).receiveResult(open, shadowOf(viewer).resultCode, shadowOf(viewer).resultIntent)
            mainController.resume()
            idleUntil { frame(); texts(list).let { author !in it && shown in it }.also { if (!it) list.requestLayout() } }
        }
        // HOME swipes to its end and back, its banner turning: the holders the moments gave back to the feed's shared pool stay theirs.
        for (dy in listOf(600, -600)) while (list.canScrollVertically(dy)) { list.scrollBy(0, dy); frame() }
        val banners = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ViewPager2>(R.id.pager_banner)
        val shown = banners.currentItem
        idleUntil { frame(); banners.currentItem != shown }
        // Mine is gone from the server; Mina's is kept there, reported by me.
        assertFalse(home.moments.contains(mine))
        assertTrue(home.moments.contains(mina))
        assertEquals(mina.getInt("seq"), home.momentReports.single().getInt("momentSeq"))
    }

    @Test
    fun theExhibitionBannerOpensTheExhibitionWithItsSkills() {
        val main = launchToMain()
        val list = homeList(main)
        // The last banner (the pager pads the list with one page at each end) has a worded button.
        val banners = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ViewPager2>(R.id.pager_banner)
        banners.currentItem = banners.adapter!!.itemCount - 2
        shownText(list, "See the exhibition").performClick()
        // The app's own link, as Android hands it to the scheme screen: Main opens the exhibition over itself.
        var link: Intent? = null
        idleUntil { link = shadowOf(main).nextStartedActivity; link != null }
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, link).setup().get()
        val over = follow(scheme, MainActivity::class.java).get()
        val exhibition = follow(over, ExhibitionActivity::class.java).get()
        showsAll(exhibition, listOf("Spring fortunes", "Tarot", "Saju", "for a new season", "Today's tarot", "Love tarot"))
        // Its "Saju" shortcut scrolls to that group's skills.
        tapRow(exhibition.findViewById(R.id.rv_shortcut), "Saju")
        showsAll(exhibition, listOf("for the year", "Saju of the year"))
    }
}
