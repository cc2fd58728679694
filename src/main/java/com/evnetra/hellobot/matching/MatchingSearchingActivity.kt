/*
 * Shows the waiting screen while a match is searched for. A MatchingWaitViewModel, built lazily
 * from a MatchingRepositoryImpl and the tip list, drives the layout and reports failures and
 * timeouts to this activity. If the intent carries all three extras (title, description, profile
 * URL), they prefill the view model; otherwise startMatching runs, and onResume calls
 * startMatching again on every resume. On timeout with a profile URL, control moves to
 * MatchingFailedActivity, which finishes this screen; without one, this screen simply closes. The
 * companion starters use FLAG_ACTIVITY_CLEAR_TOP and skip the launch when this screen already
 * holds the same matching id.
 */
package com.evnetra.hellobot.matching

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityMatchingSearchingBinding
import app.matching.ui.MatchingWaitViewModel
import app.push2.TimeoutListener
import failure.FailHandler
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.matching.model.response.MatchingStartResponse
import session.AppSession
import app.chatlog.AppPreferences
import repository.MatchingRepositoryImpl
import analytics.Analytics

class MatchingSearchingActivity : BaseAppCompatActivity(), FailHandler, TimeoutListener {
    private lateinit var binding: ActivityMatchingSearchingBinding

    private val adapter: MatchingRepositoryImpl = MatchingRepositoryImpl(this, AppSession, AppPreferences)

    /**
     * lazy is required because resources can only be read once the activity is attached, which a
     * plain property initializer would precede.
     */
    private val presenter: MatchingWaitViewModel by lazy {
        val tips = resources.getStringArray(R.array.matching_searching_screen_tip_list).toList()
        MatchingWaitViewModel(adapter, ArrayList(tips), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_matching_searching)

        binding.rippleBackground.startRippleAnimation()

        binding.setViewModel(presenter)

        applyIntentExtras(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.clearDisposables2()
    }

    override fun onResume() {
        super.onResume()

        Analytics.trackMatchingSearchingScreen()

        // A fresh launch without all three extras reaches startMatching twice: once from
        // applyIntentExtras and once here.
        presenter.startMatching()
    }

    override fun onFail(msg: String) {
        // Any failure closes the screen, and msg is not shown.
        finish()
    }

    override fun onTimeout() {
        // Without a profile URL there is nothing to show on the failure screen, so this screen
        // just closes.
        val chatbotProfileUrl = presenter.profileUrl.get() as String?
        if (chatbotProfileUrl == null) {
            finish()
            return
        }

        MatchingFailedActivity.start(this, chatbotProfileUrl)
    }

    private fun applyIntentExtras(intent: Intent?) {
        val id = intent?.getStringExtra("matchingId")
        val title = intent?.getStringExtra("matchingTitle")
        val description = intent?.getStringExtra("matchingDescription")
        val chatbotProfileUrl = intent?.getStringExtra("matchingChatbotProfileUrl")
        // The id is stored even when null, and getMatchingId reads it for the duplicate check in
        // the starters.
        presenter.matchingId = id

        // Use the extras when all of them were passed, otherwise start matching
        if (title != null && description != null && chatbotProfileUrl != null) {
            presenter.profileUrl.set(chatbotProfileUrl)
            presenter.title.set(title)
            presenter.description.set(description)
            return
        }

        presenter.startMatching()
    }

    fun getMatchingId(): String? = presenter.matchingId

    companion object {
        fun start(activity: BaseAppCompatActivity, matchingStartResponse: MatchingStartResponse) {
            // If the current screen already shows the same id, for example "m1" and "m1", nothing
            // is started; a different id launches a new intent.
            if (activity is MatchingSearchingActivity) {
                if (activity.getMatchingId() == matchingStartResponse.matchingId) {
                    return
                }
            }

            with (createIntent(activity, matchingStartResponse.matchingId)) {
                putExtra("matchingTitle", matchingStartResponse.title)
                putExtra("matchingDescription", matchingStartResponse.description)
                putExtra("matchingChatbotProfileUrl", matchingStartResponse.chatbotProfileUrl)
                activity.startActivity(this)
            }

            // Finishing the chat room that started the search keeps it from remaining beneath the
            // search screen.
            if (activity is ChatroomActivity) {
                activity.finish()
            }
        }

        fun startWithId(activity: BaseAppCompatActivity, id: String? = null) {
            if (activity is MatchingSearchingActivity) {
                // Two nulls are equal, so startWithId(activity) from a searching screen whose id
                // is null does nothing.
                if (activity.getMatchingId() == id) {
                    return
                }
            }

            activity.startActivity(createIntent(activity, id))

            if (activity is ChatroomActivity) {
                activity.finish()
            }
        }

        private fun createIntent(
            activity: BaseAppCompatActivity,
            id: String?
        ): Intent {
            val intent =
                Intent(activity, MatchingSearchingActivity::class.java).apply {
                    // If an instance already exists in the task, the activities above it are
                    // cleared instead of another copy being stacked on top.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

                    putExtra("matchingId", id)
                }

            return intent
        }
    }
}
