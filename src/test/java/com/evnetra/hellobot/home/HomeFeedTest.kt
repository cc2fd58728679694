package com.evnetra.hellobot.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fragment.HomeTabFragment
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.home_section.CategoryDetailActivity
import com.evnetra.hellobot.home_section.TagSkillsActivity
import com.evnetra.hellobot.main.MainActivity
import com.evnetra.hellobot.main.StartTest.Companion.firstOf
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import com.evnetra.hellobot.skill.AllReviewActivity
import com.evnetra.hellobot.user.AccountTest.Companion.follow
import com.google.android.material.tabs.TabLayout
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
import standin.server.StandInServer
import java.time.Duration

/** J4: the HOME tab lists the server's sections; a category, a tag and the reviews open their screens. */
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
    }

    @Test
    fun theHomeTabListsItsSectionsAndACategoryOpensItsSkills() {
        val main = launchToMain()
        val list = homeList(main)
        // The five sections of the server's first tab: banners, categories, new skills, popular tags, reviews.
        assertEquals(5, list.adapter!!.itemCount)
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

        shownText(list, main.getString(R.string.browse_all_reviews)).performClick()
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
}
