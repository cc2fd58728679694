package com.evnetra.hellobot.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.friends.model.ChatbotUiItem
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import com.evnetra.hellobot.search.model.SkillSearchResult
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * J7: the home toolbar's search opens the search screen; a word finds the chatbots and skills that
 * hold it; with the query cleared the popular searches show again, the word now among them. The
 * sections are Compose, so the screen's own view model is what is read.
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
    fun aWordFindsTheChatbotsAndSkillsHoldingItAndAnEmptyQueryShowsThePopularSearches() {
        val main = launchToMain()
        main.currentFragment!!.requireView().findViewById<View>(R.id.search_icon).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ChatbotSearchActivity::class.java.name, intent.component!!.className)
        val search = Robolectric.buildActivity(ChatbotSearchActivity::class.java, intent).setup().get()
        val model = search.viewModel
        idleUntil { model.popularChatbots.value != null && model.categories.value != null }
        assertEquals("Today's tarot", model.popularChatbots.value!!.first().keyword)

        val input = search.findViewById<EditText>(R.id.m_search_input)
        input.setText("tarot")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { search.supportFragmentManager.fragments.any { it is SearchResultFragment && it.isResumed } }
        assertEquals(listOf("Today's tarot", "Love tarot"), model.skillSearchResult().value!!.first.map { (it as SkillSearchResult).title })
        assertEquals(listOf("Tarot Bot"), model.chatbotSearchResult().value!!.first.map { (it as ChatbotUiItem).name })

        search.findViewById<View>(R.id.m_clear_button).performClick()
        idleUntil { search.supportFragmentManager.fragments.any { it is ChatbotSearchIngFragment && it.isResumed } && model.popularChatbots.value!!.first().keyword == "tarot" }
        assertEquals("", input.text.toString())
    }
}
