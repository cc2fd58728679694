/*
 * Runs the search screen. A keyword typed and confirmed with the keyboard's search key, or a tag
 * tapped in the feed, is added to the view model as a search tag, and results appear in a recycler
 * view with two row types. Picking a result records analytics and posts the result through
 * EventConnector. It then opens the chatroom only after a one-shot sign-in check passes; otherwise
 * the signup screen opens. Each pending check lives in resultDisposables, and both disposable sets
 * are released in onDestroy.
 */
package com.evnetra.hellobot.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.AdapterItem
import com.evnetra.hellobot.base.BaseBindingActivity
import adapter.AdapterBuilder
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.common.analytics.AnalyticsHelper
import com.evnetra.hellobot.common.analytics.ChatroomEntryPath
import com.evnetra.hellobot.common.cache.Cache
import app.common.util.hideKeyboard
import com.evnetra.hellobot.common.extension.safeSubscribe
import com.evnetra.hellobot.common.tracking.TrackingDataHolder
import com.evnetra.hellobot.data.model.BasicChatbot
import com.evnetra.hellobot.data.repository.SkillRepository
import com.evnetra.hellobot.databinding.ActivitySearchBinding
import app.databinding.FixedMenuItemWithChatbotBinding
import com.evnetra.hellobot.search.adapter.viewholder.SearchResultViewHolder
import com.evnetra.hellobot.search.custom.TagView
import com.evnetra.hellobot.search.event.OnSearchResultSelectedListener
import com.evnetra.hellobot.search.event.SearchType
import com.evnetra.hellobot.search.model.SearchItem
import com.evnetra.hellobot.search.model.SearchResult
import com.evnetra.hellobot.search.repository.SearchRepository
import com.evnetra.hellobot.search.viewmodel.SearchViewModel
import com.evnetra.hellobot.skill.info.launchInfoDialog
import com.evnetra.hellobot.skill.model.FixedMenu
import com.evnetra.hellobot.user.SignupActivity
import com.evnetra.hellobot.util.analytics.model.SearchClickType
import com.evnetra.hellobot.util.connector.EventConnector
import com.evnetra.hellobot.util.connector.launchCustomTab
import com.evnetra.hellobot.util.connector.progress.ProgressViewHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class SearchActivity :
    BaseBindingActivity<ActivitySearchBinding, SearchViewModel>(ActivitySearchBinding::inflate),
    TrackingDataHolder,
    TagView.TagClickListener,
    OnSearchResultSelectedListener {
    private val searchRepository = SearchRepository(Cache, this)
    private val skillRepository = SkillRepository(Cache, this)
    /**
     * The activity creates and owns this view model, returns it from getViewModel and calls finish
     * on it in onDestroy.
     */
    private val viewModel = SearchViewModel(searchRepository)

    private val disposables = CompositeDisposable()
    /**
     * Holds the sign-in check from the latest result tap. It is cleared on every new tap and in
     * onResume, so an older check can no longer open a chatroom.
     */
    private val resultDisposables = CompositeDisposable()

    // Passes only when signed in; otherwise opens the signup screen
    private fun observeSignedIn(): Observable<Boolean> = Cache
        .observeSigned()
        .take(1)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
            // Because of take(1), only the first sign-in state counts. When it is false, signup
            // opens with a login prompt and a source label, and the filter below drops the value,
            // so subscribers never run.
            if (!it) {
                SignupActivity.launch(
                    this,
                    getString(R.string.toast_plz_login),
                    "touch_search_result"
                )
            }
        }
        .filter { it }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SearchActivity::class.java))
        }
    }

    override fun getViewModel() = viewModel

    override fun onBackPressed() {
        // While search tags are shown, Back clears them and keeps the screen open; a second Back
        // then closes the activity.
        if (viewModel.searchTags.get()) {
            viewModel.removeAllSearchTags()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getPopularTags()
        binding.tvSearchFeed.setTagClickListener(this)
        binding.etSearchKeyword.setOnEditorActionListener { _, actionId, _ ->
            var actionDone = false
            val keyword = viewModel.searchKeyword.get()
            // Only the search action with a non-empty keyword adds a tag. Returning true consumes
            // the event, while returning false leaves it to the default editor handling. For
            // example, pressing search on an empty field returns false and adds nothing.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && keyword?.isNotEmpty() == true) {
                hideKeyboard(this)
                viewModel.addSearchTags(keyword, SearchType.Keyword)
                actionDone = true
            }
            actionDone
        }
        setupAdapter()
        skillRepository.load(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.finish()
        disposables.dispose()
        resultDisposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Disposes any sign-in check still pending from before the activity was paused, so
        // returning to the screen never triggers a stale navigation.
        resultDisposables.clear()
        AnalyticsHelper.sendSearchView()
    }

    private fun setupAdapter() {
        val builder = AdapterBuilder()
        // Search results use view type 1, the progress row view type 0
        builder.select { if (it is SearchResult) 1 else 0 }
        builder.addItem(AdapterItem(1) { parent ->
            FixedMenuItemWithChatbotBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let {
                    // The activity is passed as the listener, so taps on a row reach
                    // onSearchResultSelected, onMenuInfoClicked and onLinkClicked.
                    SearchResultViewHolder(it, this)
                }
        })
        builder.addItem(AdapterItem(0) { parent ->
            ProgressViewHolder(
                ProgressViewHolder.create(
                    parent.context,
                    resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
                )
            )
        })
        binding.rvSearchResult.adapter = builder.build()
    }

    override fun onTagClick(tag: String) {
        viewModel.addSearchTags(tag, SearchType.IssueTag)
    }

    override fun onSearchResultSelected(
        searchResult: SearchResult,
        chatbot: BasicChatbot,
        menu: FixedMenu,
        searchOption: String?
    ) {
        AnalyticsHelper.sendSearchResultClick(chatbot, menu, SearchClickType.Skill)
        // Posting happens before the sign-in check, so the event goes out even when the user is
        // sent to signup instead.
        postSearchResult(searchResult)
        // Clearing before adding keeps only the check for the newest tap; quick repeated taps
        // cannot open several chatrooms.
        resultDisposables.clear()
        resultDisposables.add(
            observeSignedIn()
                .safeSubscribe {
                    ChatroomActivity.launch(
                        this,
                        ChatroomEntryPath.SearchResult.value,
                        chatbot,
                        menu.name
                    )
                }
        )
    }

    override fun onMenuInfoClicked(chatbot: BasicChatbot, menu: FixedMenu, searchOption: String?) {
        AnalyticsHelper.sendSearchResultClick(chatbot, menu, SearchClickType.Info)
        // Unlike a result selection, opening the info dialog needs no sign-in.
        launchInfoDialog(menu, this, searchOption, "검색 결과")
    }

    override fun onLinkClicked(url: String?) {
        launchCustomTab(url)
    }

    private fun postSearchResult(searchResult: SearchResult) {
        EventConnector.post(searchResult)
    }
}
