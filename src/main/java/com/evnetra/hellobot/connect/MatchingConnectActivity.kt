/*
 * Hosts the connect screen. It binds the layout to MatchingConnectViewModel, builds the invitation
 * and meet-again adapters, and turns the view model's one-shot events into dialogs and screen
 * launches. Row taps go into the view model, and its answers come back through the observers
 * registered in onCreate. Push callbacks move to the UI thread before they change the view model's
 * lists. onCreate starts startMatching, onResume reloads the meet-again channels, and onDestroy
 * ends the event-bus subscription.
 */
package com.evnetra.hellobot.connect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import adapter.AdapterBuilder
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityMatchingConnectBinding
import app.listener.PrivacyAgreeListener
import app.push2.LayoutOptions.MatchingReviewCompleted
import com.evnetra.hellobot.BR
import com.evnetra.hellobot.R
import com.evnetra.hellobot.connect.viewmodel.MatchingConnectViewModel
import chat.holder.MatchingAgainViewHolder
import com.evnetra.hellobot.connect.model.ui.MatchingAgainUiItem
import com.evnetra.hellobot.matching.MatchingAgainDetailDialog
import com.evnetra.hellobot.matching.MatchingInvitationDetailDialog
import com.evnetra.hellobot.matching.MatchingRoomActivity
import com.evnetra.hellobot.matching.MatchingSearchingActivity
import com.evnetra.hellobot.matching.QuickMatchingActivity
import com.evnetra.hellobot.matching.model.MatchingDetail
import event.AppEventBus
import hilt.MatchingPrivacyDialog
import hilt.MatchingReviewDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import livedata.Event2
import matching.viewholder.MatchingDetailViewHolder

/**
 * The connect screen: the matching requests the user may accept (invitations) and the recent
 * channels to meet again. Invitation pushes arrive here while it is in front (MatchingPushHandler).
 */
class MatchingConnectActivity : MatchingConnectHiltActivity(), PrivacyAgreeListener {

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // No extras are added; nothing in this activity reads its intent.
            activity.startActivity(Intent(activity, MatchingConnectActivity::class.java))
        }
    }

    private val viewModel: MatchingConnectViewModel by viewModels()
    private lateinit var binding: ActivityMatchingConnectBinding
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_matching_connect)
        // With a lifecycle owner set, the layout's bound LiveData updates while the activity is
        // active; BR.viewModel gives the layout the view model.
        binding.lifecycleOwner = this
        binding.setVariable(BR.viewModel, viewModel)
        binding.backButton.setOnClickListener { finish() }
        // The invitations: a picked one asks for the agreement, then opens its detail to accept.
        val invitations = AdapterBuilder().add(MatchingDetail::class, MatchingDetailViewHolder.diffCallback,
            object : MatchingDetailViewHolder.MatchingClickListener {
                // Every tap goes through selectMatching, which fires one of the accepted, agree or
                // disagree events observed below.
                override fun onDetailClick(matchingDetail: MatchingDetail) = viewModel.selectMatching(matchingDetail)
            }, MatchingDetailViewHolder.viewHolderCreator).build()
        binding.recentConnectList.adapter = invitations
        // toList gives submitList a new instance on every emission, because ListAdapter ignores a
        // list identical to the one it already holds.
        viewModel.getMatchingDetails().observe(this) { invitations.submitList(it.toList()) }
        // The channels to meet again (the binding submits the list): a row's again button opens its request dialog, its rate box the review.
        binding.matchingList.adapter = AdapterBuilder().add(MatchingAgainUiItem::class, MatchingAgainViewHolder.DIFF_CALLBACK,
            object : MatchingAgainViewHolder.Listener {
                // Enter and save-label actions do nothing on this screen.
                override fun onEnter(key: String) = Unit
                // This routes the row to selectMeetAgainItem, whose meetAgainSelection event opens
                // the detail dialog below.
                override fun onRemove(item: MatchingAgainUiItem) = viewModel.selectMeetAgainItem(item)
                // The row's rate box: the review of the partner of that channel.
                override fun onDetail(item: MatchingAgainUiItem) = MatchingReviewDialog.show(this@MatchingConnectActivity, item.id,
                    item.otherUserInfo.id, item.otherUserInfo.name, item.myInfo.profileUrl, item.otherUserInfo.profileUrl, "connect")
                override fun onSaveLabel(key: String, label: String) = Unit
            }, MatchingAgainViewHolder.VIEW_HOLDER_FACTORY).build()
        // A review sent from a row's rate box: the list again, so that row shows it rated.
        disposables.add(AppEventBus.observe(MatchingReviewCompleted::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.fetchMeetAgainChannels() })
        viewModel.meetAgainSelection.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // The dialog gets the row's channel id and both profile images.
                MatchingAgainDetailDialog.show(this, it.id, it.otherUserInfo.profileUrl, it.chatbotInfo.profileUrl)
            }
        }

        // The agree and accepted events both open the invitation detail dialog. Only disagree
        // shows the privacy dialog first, with this activity as its listener, so onAgreed opens
        // the detail afterwards.
        viewModel.agreeEvents.observe(this) { event ->
            event.getContentIfNotHandled()?.let { MatchingInvitationDetailDialog.show(supportFragmentManager) }
        }
        viewModel.disagreeEvents.observe(this) { event ->
            event.getContentIfNotHandled()?.let { MatchingPrivacyDialog.show(supportFragmentManager, this) }
        }
        viewModel.acceptedNavigation.observe(this) { event ->
            event.getContentIfNotHandled()?.let { MatchingInvitationDetailDialog.show(supportFragmentManager) }
        }
        viewModel.channelSelectedEvent.observe(this, ::openChannel)
        // Accepting closes the invitation with the new channel's id.
        viewModel.closeEvents.observe(this) { event ->
            (event.getContentIfNotHandled() as? String)?.let { MatchingRoomActivity.start(this, it) }
        }
        // Only the channel id of the pair is used; the session string is dropped.
        viewModel.chatSelectedEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { MatchingRoomActivity.start(this, it.first) }
        }
        // The connect button: a matching under way shows its searching screen, else a new quick matching.
        viewModel.chatStartEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { MatchingSearchingActivity.startWithId(this) }
        }
        // onChatStarted fires this whenever startedChat is not true, including before
        // startMatching has answered.
        viewModel.chatStartFailedEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { QuickMatchingActivity.start(this, "connect") }
        }
        // Requests the start info once per creation. Its result sets startedChat, which
        // onChatStarted later reads to choose between the two events above.
        viewModel.startMatching()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including the first one after onCreate. Each load
        // clears loading and marks the connection ready.
        viewModel.fetchMeetAgainChannels()
    }

    override fun onDestroy() {
        // Disposing ends the review-completed subscription, so later reviews no longer reload this
        // screen's list.
        disposables.dispose()
        super.onDestroy()
    }

    private fun openChannel(event: Event2<String>) {
        event.getContentIfNotHandled()?.let { MatchingRoomActivity.start(this, it) }
    }

    /** After agreeing to the terms, the picked invitation opens. */
    override fun onAgreed() {
        MatchingInvitationDetailDialog.show(supportFragmentManager)
    }

    /** A new matching request (push): shown at the top of the invitations. */
    fun onNewRequest(matching: MatchingDetail) {
        // runOnUiThread runs the change at once when already on the main thread, and otherwise
        // queues it there.
        runOnUiThread { viewModel.addMatchingDetail(matching) }
    }

    /** A request the user accepted became a channel on the other side too. */
    fun onRequestAccepted(matchingId: String) {
        runOnUiThread { viewModel.promoteAcceptedMatching(matchingId) }
    }

    /** The requester withdrew. */
    fun onRequestCanceled(matchingId: String) {
        runOnUiThread { viewModel.removeMatchingDetail(matchingId) }
    }
}
