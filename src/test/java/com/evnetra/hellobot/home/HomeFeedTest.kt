package com.evnetra.hellobot.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fragment.HomeTabFragment
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.home_section.CategoryDetailActivity
import com.evnetra.hellobot.main.MainActivity
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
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

/** J4: the HOME tab lists the server's sections; a category opens the skills of that category. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class HomeFeedTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()

        /** The texts the user sees under a view. */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** Taps the row of a list that shows the text. */
        fun tapRow(list: RecyclerView, text: String) {
            idleUntil { (0 until list.childCount).any { text in texts(list.getChildAt(it)) } }
            (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }.performClick()
        }

        /** The HOME tab's first page and its list of sections, once they have come from the server. */
        fun homeList(main: MainActivity): RecyclerView {
            val home = main.currentFragment!!
            var tab: HomeTabFragment? = null
            idleUntil { tab = home.childFragmentManager.fragments.filterIsInstance<HomeTabFragment>().firstOrNull { it.isResumed }; tab != null }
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
        val seen = HashSet<String>()
        for (i in 0..2) {
            list.scrollToPosition(i)
            idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list.findViewHolderForAdapterPosition(i) != null }
            seen += texts(list.findViewHolderForAdapterPosition(i)!!.itemView)
        }
        assertTrue(seen.toString(), seen.containsAll(listOf("Categories", "Fortune", "Talk", "New skills", "Today's tarot", "Small talk")))

        list.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val categories = list.findViewById<RecyclerView>(R.id.category_list)
        tapRow(categories, "Fortune")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CategoryDetailActivity::class.java.name, intent.component!!.className)

        val detail = Robolectric.buildActivity(CategoryDetailActivity::class.java, intent).setup().get()
        var skills: List<String> = emptyList()
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); skills = texts(detail.window.decorView); "Today's tarot" in skills }
        assertTrue(skills.toString(), skills.containsAll(listOf("Love tarot", "Saju of the year")))
        assertFalse(skills.toString(), "Small talk" in skills)
    }
}
