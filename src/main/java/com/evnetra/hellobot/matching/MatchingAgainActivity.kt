/*
 * Shows the user's matching channels in a list and handles taps on them, acting as the handler
 * that the channel adapter calls back into. The presenter, the adapter and the activity share one
 * MatchingState, so the list shows the channel loads and removals made through that state.
 * Subscriptions started in onResume go into a set that is cleared on pause. Leave requests go into
 * a separate set that lasts until onDestroy. While the screen is resumed, channel events from the
 * event bus mark stored matching channels inactive.
 */
package com.evnetra.hellobot.matching

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.shared.core.chat.MatchingChat
import app.shared.core.common.analytics.AnalyticsLogger
import app.shared.core.common.analytics.EventTracker
import app.shared.core.common.analytics.event.matching.MatchingEvent
import app.shared.core.common.cache.Cache
import app.shared.core.common.eventbus.RxEventBus
import app.shared.core.common.eventbus.events.ChannelEvent
import app.shared.core.common.handler.LinkHandler
import app.common.util.subscribeNext
import app.shared.core.databinding.ActivityMatchingAgainBinding
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.matching.adapter.ChannelAdapter
import com.evnetra.hellobot.matching.handler.MatchingHandler
import com.evnetra.hellobot.matching.model.MatchingChannel
import com.evnetra.hellobot.matching.presenter.MatchingPresenter
import com.evnetra.hellobot.matching.repository.MatchingRepository
import com.evnetra.hellobot.matching.model.MatchingState
import com.evnetra.hellobot.matchingchat.model.User
import com.evnetra.hellobot.util.analytics.model.ChannelState
import com.evnetra.hellobot.util.connector.LinkConnector
import com.evnetra.hellobot.util.custom.CustomDialogBuilder
import com.evnetra.hellobot.util.database.ChannelDatabase
import com.evnetra.hellobot.util.database.ChannelRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.util.Optional

class MatchingAgainActivity : BaseAppCompatActivity(), MatchingHandler, LinkHandler {


    private lateinit var binding: ActivityMatchingAgainBinding
    private val matchingState: MatchingState = MatchingState()
    /**
     * Built during construction with this activity as a dependency, before onCreate runs.
     */
    private val matchingRepository: MatchingRepository =
        MatchingRepository(Cache, this, ChannelDatabase.instance)
    private val matchingPresenter: MatchingPresenter =
        MatchingPresenter(matchingRepository, ChannelRepository, matchingState)
    /**
     * Cleared, not disposed, in onPause so the same container can collect new subscriptions on the
     * next onResume.
     */
    private val resumeDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * Disposed only in onDestroy, so a leave request started from the dialog keeps running through
     * a pause.
     */
    private val destroyDisposables: CompositeDisposable = CompositeDisposable()

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MatchingAgainActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_matching_again)
        binding.rvChannel.layoutManager = LinearLayoutManager(this)
        // The adapter gets the same matchingState as the presenter, and gets this activity as its
        // MatchingHandler for row actions.
        binding.rvChannel.adapter = ChannelAdapter(ChannelRepository, matchingState, this)
        binding.setPresenter(matchingPresenter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is destroyed after the base class's onDestroy, and then pending leave
        // requests are disposed.
        matchingPresenter.destroy()
        destroyDisposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        EventTracker.getInstance().track(MatchingEvent.ScreenView)

        // take(1) uses only the current signed-in status for this resume; for a signed-out user
        // the loading flag is turned off instead of loading channels.
        Cache.observeSigned().take(1).observeOn(AndroidSchedulers.mainThread())
            .subscribeNext { signed ->
                if (signed) {
                    matchingPresenter.loadChannels()
                } else {
                    matchingPresenter.loading.set(false)
                }
            }
            .also { disposable -> resumeDisposables += disposable }

        // A channel event marks the stored matching channel as inactive
        RxEventBus.filteredObservable(ChannelEvent::class.java).observeOn(ChannelRepository.scheduler).map {
            // Wrapped in Optional because RxJava 2 does not allow a null value through map, and
            // getChannel may find no channel for the id.
            Optional.ofNullable(ChannelRepository.getChannel(it.channelId))
        }
            .subscribeNext { optionalChannel ->
                optionalChannel.ifPresent { channel ->
                    if (channel is MatchingChannel) {
                        channel.setActive(false)
                        ChannelRepository.updateChannel(channel)
                    }
                }
            }
            .also {
                resumeDisposables += it
            }
    }

    override fun onPause() {
        super.onPause()
        resumeDisposables.clear()
    }

    override fun showLeaveDialog(channelId: String, title: String?) {
        CustomDialogBuilder(this).apply {
            // The listener ignores which item was picked, so any item in the list starts the
            // leave.
            setItems(R.array.matching_again_dialog_item_list,
                DialogInterface.OnClickListener { _, _ ->
                    MatchingChat.leaveChannel(channelId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(ChannelRepository.scheduler)
                        .doOnSuccess {
                            // The stored channel and its messages are deleted on the repository
                            // scheduler, keyed by the id the leave call returned, before the state
                            // update runs on the main thread.
                            ChannelRepository.deleteChannel(it)
                            ChannelRepository.deleteMessages(it)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ leftChannelId -> matchingState.removeChannel(leftChannelId) }, {
                            // The channel stays in the list when the leave does not go through.
                        })
                        .also {
                            destroyDisposables += it
                        }
                })
            // A null title leaves the dialog without a title.
            title?.let { setTitle(title) }
        }.show()
    }

    override fun onChannelAccepted(channelId: String) {
        EventTracker.getInstance().track(MatchingEvent.Accept)
        MatchingAcceptActivity.start(this, channelId)
    }

    override fun openChannel(channelId: String, user: User?) {
        AnalyticsLogger.sendChannelStatus(channelId, ChannelState.Enable, "meet_again")
        // Passes "meet_again" as the entry source, matching the status event sent just above; a
        // null user passes a null id and name.
        MatchingChatActivity.start(this, channelId, user?.id, user?.name, "meet_again")
    }

    override fun openLink(link: String?) {
        LinkConnector.open(this, link)
    }

    override fun openMatchingRoom(channelId: String) {
        EventTracker.getInstance().track(MatchingEvent.EnterRoom(channelId))
        MatchingRoomActivity.start(this, channelId, true)
    }
}
