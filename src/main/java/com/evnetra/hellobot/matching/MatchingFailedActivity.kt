/*
 * Shows the screen for a failed match, binding a SubscriptionState to the layout and filling its
 * chatbotProfileUrl from the launch intent. The companion start writes the URL under the same
 * "matchingChatbotProfileUrl" key that applyChatbotProfileUrl reads back. When the caller is the
 * searching screen, start also closes it. Confirm-button taps are throttled and passed to the
 * state object, and the subscription is held in disposables.
 */
package com.evnetra.hellobot.matching

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.matching.ui.SubscriptionState
import app.databinding.ActivityMatchingFailedBinding
import app.ui.clicks.RxViewClicks
import app.common.util.RxUtil
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import io.reactivex.rxkotlin.plusAssign
import schedulers.AppSchedulers
import io.reactivex.disposables.CompositeDisposable
import analytics.Analytics
import java.util.concurrent.TimeUnit

class MatchingFailedActivity : BaseAppCompatActivity() {
    private lateinit var binding: ActivityMatchingFailedBinding

    private val viewModel: SubscriptionState = SubscriptionState()

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_matching_failed)
        binding.setAiProfileViewModel(viewModel)

        // Only the first tap in each 500 ms window passes, so taps at 0, 200 and 600 ms give two
        // onConfirmClick calls, for 0 and 600 ms.
        disposables += RxUtil.subscribeOnNext(RxViewClicks.clicks(binding.confirmButton)
            .throttleFirst(500L, TimeUnit.MILLISECONDS,
                AppSchedulers.mainThread())
            .observeOn(AppSchedulers.mainThread())) {
            viewModel.onConfirmClick(this)
        }

        applyChatbotProfileUrl(intent)
    }

    override fun onResume() {
        super.onResume()

        Analytics.trackMatchingFailedScreen()
    }

    private fun applyChatbotProfileUrl(intent: Intent?) {
        // A null intent or a missing extra yields null, and that null is stored unchanged.
        val url = intent?.getStringExtra("matchingChatbotProfileUrl")
        viewModel.chatbotProfileUrl.set(url)
    }

    companion object {
        fun start(activity: BaseAppCompatActivity, chatbotProfileUrl: String) {
            with (Intent(activity, MatchingFailedActivity::class.java)) {
                putExtra("matchingChatbotProfileUrl", chatbotProfileUrl)
                activity.startActivity(this)

                // MatchingSearchingActivity calls this from onTimeout, so finishing it after
                // startActivity keeps back navigation from returning to the expired search.
                if (activity is MatchingSearchingActivity) {
                    activity.finish()
                }
            }
        }
    }
}
