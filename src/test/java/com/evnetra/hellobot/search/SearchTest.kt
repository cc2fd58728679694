/*
 * Opens search from the home screen under Robolectric against StandInServer and runs three steps
 * in one test. Each step depends on the search history the one before it left. Results are read
 * from the resumed all-results child fragment's list. The empty state and the popular searches
 * come from the screen's view model, because those sections are not views the test can search.
 */
package com.evnetra.hellobot.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import chatbot.search.ui.SearchResultAllFragment
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.home.HomeFeedTest.Companion.frame
import com.evnetra.hellobot.home.HomeFeedTest.Companion.shownText
import com.evnetra.hellobot.home.HomeFeedTest.Companion.tapRow
import com.evnetra.hellobot.home.HomeFeedTest.Companion.texts
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import com.evnetra.hellobot.skill.SkillDescriptionBottomSheet
import com.evnetra.hellobot.user.AccountTest.Companion.follow
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * The home toolbar's worded search button opens the search screen; a word lists the chatbots and skills that
 * hold it on the "all" page, and a tapped skill opens its sheet; a word that matches nothing shows
 * the empty result; with the query cleared the popular searches show again, the word among them.
 * The before-search sections are Compose, so there the screen's own view model is what is read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class SearchTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    @Test
    fun aWordListsTheChatbotsAndSkillsHoldingItAndAWordMatchingNothingShowsTheEmptyResult() {
        val main = launchToMain()
        // The search button is found by its worded label in the current tab fragment's view.
        shownText(main.currentFragment!!.requireView(), main.getString(R.string.browse_search)).performClick()
        val search = follow(main, ChatbotSearchActivity::class.java).get()
        val model = search.viewModel
        val input = search.findViewById<EditText>(R.id.m_search_input)

        input.setText("saju")
        // The search runs on the keyboard's search action, as it would when a user presses the
        // key; setting the text alone does not search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        var all: RecyclerView? = null
        // The result list is two fragment levels down, in the resumed all-results page inside the
        // result fragment, and it does not exist until results arrive.
        idleUntil {
            all = search.supportFragmentManager.fragments.filterIsInstance<SearchResultFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<SearchResultAllFragment>()?.firstOrNull { it.isResumed }
                ?.view?.findViewById(R.id.recycler_view)
            all != null
        }
        // The chatbot and both skills that hold the word must all be listed.
        idleUntil { frame(); texts(all!!).containsAll(listOf("Saju Bot", "Saju master", "Saju of the year")) }
        tapRow(all!!, "Saju of the year")
        var sheet: SkillDescriptionBottomSheet? = null
        idleUntil { sheet = search.supportFragmentManager.fragments.filterIsInstance<SkillDescriptionBottomSheet>().firstOrNull(); sheet?.view != null }
        // The open sheet must be for the tapped skill's seq.
        assertEquals(201, sheet!!.skillSeq)
        // Dismissed so the next steps start with no sheet over the screen.
        sheet!!.dismiss()

        input.setText("zebra piano")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A no-match query counts as confirmed once the search-in-progress fragment is resumed and
        // emptyState holds true in both parts.
        idleUntil { search.supportFragmentManager.fragments.any { it is ChatbotSearchIngFragment && it.isResumed } && model.emptyState.value == (true to true) }

        search.findViewById<View>(R.id.m_clear_button).performClick()
        // Both words just searched must now be the first two popular entries, in either order.
        idleUntil { model.popularChatbots.value.orEmpty().take(2).map { it.keyword }.containsAll(listOf("saju", "zebra piano")) }
        assertEquals("", input.text.toString())
        // Clearing the query resets both parts of emptyState to false.
        assertTrue(model.emptyState.value == (false to false))
    }
}
