/*
 * Presents a quick matching form. A QuickMatchingStore built for the intent's chatbotSeq feeds
 * four recycler adapters. A MatchingViewModel combines that same store with a
 * QuickMatchingRepositoryImpl, and takes this activity as its failure handler and listener. The
 * listener callbacks start matching with a heart check and scroll the page or the first list after
 * 100 ms. Failures go through handleActivityError, and the code "AE002" opens the store. The
 * screen slides up on open and down on finish, and onDestroy disposes the view model's work.
 */
package com.evnetra.hellobot.matching

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.MatchingEvent
import android.content.Intent
import app.databinding.ActivityQuickMatchingBinding
import app.matching.ui.MatchingViewModel
import listener.MatchingActionListener
import listener.QuickMatchingListener
import app.chatlog.AppPreferences
import failure.FailHandler
import com.evnetra.hellobot.R
import com.evnetra.hellobot.heart_store.StoreActivity
import session.AppSession
import matching.store.QuickMatchingStore
import network.handleActivityError
import repository.QuickMatchingRepositoryImpl
import matching.adapter.QuickChatbotAdapter
import matching.adapter.QuickOptionAdapter
import matching.adapter.QuickSelectionAdapter
import matching.adapter.QuickTypeAdapter
import tracking.AnalyticsHub

class QuickMatchingActivity : QuickMatchingHiltActivity(), FailHandler, QuickMatchingListener, MatchingActionListener {
    private lateinit var binding: ActivityQuickMatchingBinding

    /**
     * A null intent or a missing extra gives 0, the same value as start's default.
     */
    private val chatbotSeq: Int by lazy {
        intent?.getIntExtra("chatbotSeq", 0) ?: 0
    }

    /**
     * Without the extra, "chat" is used as the referral in the view event.
     */
    private val referral: String by lazy {
        intent?.getStringExtra("referral") ?: "chat"
    }

    /**
     * One store instance is created and shared by all four adapters and the view model, so list
     * selections and view model state read the same data.
     */
    private val listViewModel: QuickMatchingStore by lazy {
        QuickMatchingStore(AppPreferences, chatbotSeq)
    }

    /**
     * Built with the object itself, before onCreate runs, unlike the lazy members that wait for
     * the intent.
     */
    private val adapterFactory: QuickMatchingRepositoryImpl = QuickMatchingRepositoryImpl(this, AppSession, AppPreferences)

    private val viewModel: MatchingViewModel by lazy {
        MatchingViewModel(adapterFactory, AppSession, listViewModel, this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The enter animation pairs with the exit animation in finish(); "hold" keeps the window
        // underneath still while this one slides.
        overridePendingTransition(R.anim.slide_up_anim, R.anim.hold)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quick_matching)
        binding.apply {
            setScrollViewModel(viewModel)

            recyclerFirst.adapter = QuickSelectionAdapter(listViewModel)
            recyclerFirst.layoutManager = LinearLayoutManager(
                this@QuickMatchingActivity, RecyclerView.HORIZONTAL, false
            )

            recyclerThird.adapter = QuickOptionAdapter(listViewModel)
            recyclerThird.layoutManager = LinearLayoutManager(
                this@QuickMatchingActivity, RecyclerView.HORIZONTAL, false
            )

            recyclerFourth.adapter = QuickTypeAdapter(listViewModel)
            recyclerFourth.layoutManager = LinearLayoutManager(
                this@QuickMatchingActivity, RecyclerView.HORIZONTAL, false
            )

            // Unlike the other three lists, which are horizontal, this one uses the default
            // vertical orientation.
            recyclerSecond.adapter = QuickChatbotAdapter(listViewModel)
            recyclerSecond.layoutManager = LinearLayoutManager(
                this@QuickMatchingActivity
            )

            scrollContainer.setSmoothScrollingEnabled(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.disposeAll()
    }

    override fun onResume() {
        super.onResume()

        AnalyticsHub.instance().track(MatchingEvent.QuickMatchView(referral))
    }

    override fun finish() {
        // Calling this right after super.finish() sets the exit animation for this close.
        super.finish()

        overridePendingTransition(R.anim.hold, R.anim.slide_down_anim)
    }

    override fun onFail(msg: String) {
        // handleActivityError returns a code. Only "AE002" leads anywhere further: the store opens
        // with the "matching_with_attribute" source.
        val code = handleActivityError(msg)
        if (code == "AE002") {
            StoreActivity.start(this, "matching_with_attribute")
        }
    }

    override fun onStartRequested() {
        viewModel.startWithHeartCheck(binding.secondButton)
    }

    override fun onScrollToBottom() {
        // The scroll runs 100 ms later on the UI thread, so it uses bottomPanel's position after
        // any pending layout has had time to complete.
        binding.recyclerSecond.postDelayed({
            scrollToBottom()
        }, 100L)
    }

    override fun onScrollToPosition(pos: Int) {
        // Negative positions are dropped before posting, so smoothScrollToPosition only receives 0
        // or higher.
        if (pos < 0) {
            return
        }

        binding.recyclerFirst.postDelayed({
            scrollToPosition(pos)
        }, 100L)
    }

    private fun scrollToBottom() {
        // The target y is bottomPanel's bottom edge, and the scroll container clamps any value
        // past its maximum scroll.
        binding.scrollContainer.smoothScrollTo(0, binding.bottomPanel.bottom)
    }

    private fun scrollToPosition(pos: Int) {
        binding.recyclerFirst.smoothScrollToPosition(pos)
    }

    companion object {
        fun start(
            activity: Activity,
            referral: String,
            chatbotSeq: Int = 0
        ) {
            // The extras use the keys that the lazy referral and chatbotSeq properties read back.
            val i = Intent(activity, QuickMatchingActivity::class.java)
                .putExtra("referral", referral)
                .putExtra("chatbotSeq", chatbotSeq)

            activity.startActivity(i)
        }
    }
}
