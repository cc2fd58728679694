/*
 * Hosts the search screen. The typed keyword goes to the shared ChatbotSearchScreenViewModel, and
 * its showResultEvent decides which fragment fills the result frame. When the event is true, a
 * fresh result fragment replaces the frame's fragment; when it is false, the before-search
 * fragment does.
 */
package com.evnetra.hellobot.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.databinding.ActivityChatbotSearchBinding
import app.ui.lifecycle.EventObserver
import com.evnetra.hellobot.search.viewmodel.ChatbotSearchScreenViewModel

/**
 * Search for chatbots and skills: the keyword input on top; below it, before a search, the recent
 * keywords, issue tags, popular ranking and categories, and after it the result pages.
 */
class ChatbotSearchActivity : ChatbotSearchBaseActivity<ActivityChatbotSearchBinding, ChatbotSearchScreenViewModel>(
    ActivityChatbotSearchBinding::inflate
) {
    override val viewModel: ChatbotSearchScreenViewModel by viewModels()

    companion object {
        private const val EXTRA_FROM = "from"

        // from may be null; it is stored under the from extra either way.
        fun createIntent(context: Context, from: String? = null): Intent =
            Intent(context, ChatbotSearchActivity::class.java).putExtra(EXTRA_FROM, from)

        fun start(activity: Activity, from: String) {
            activity.startActivity(createIntent(activity, from))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setVariable(55, viewModel)
        // The search and done keys both start a search and consume the action; any other action
        // falls through to the default handling.
        binding.mSearchInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.searchTyped()
                true
            } else false
        }
        viewModel.showResultEvent().observe(this, EventObserver { showResult ->
            show(if (showResult as Boolean) SearchResultFragment.create() else ChatbotSearchIngFragment.create())
        })
        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // that was shown.
        if (savedInstanceState == null) show(ChatbotSearchIngFragment.create())
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(binding.mResultFrame.id, fragment)
            .commit()
    }
}
