/*
 * Loads a chatbot's profile by its seq, in a given language if one is passed, and spreads it over
 * LiveData fields that the layout binds to. loadProfile stores the seq that every later follow,
 * unfollow and alarm request reuses, so it must run first. Follow and alarm changes update both
 * the LiveData and the loaded response's chatbot object, so the chatbot getter and the bound
 * fields agree. Button clicks become one-shot Event values that the screen observes to open the
 * chat room, the language setting, the intro or a toast. Bindings supplies the layout's binding
 * adapters.
 */
package com.evnetra.hellobot.friend_profile.viewmodel

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pushsettings.PushSettingsRepository
import app.skill.PremiumSkillRepository
import app.ui.lifecycle.Event
import chatbot.friends.repository.ChatbotRepositoryImpl
import com.bumptech.glide.Glide
import com.evnetra.hellobot.R
import com.evnetra.hellobot.friend_profile.model.response.ChatbotProfileResponse
import com.evnetra.hellobot.friend_profile.model.response.FollowCountResponse
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenuItem
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import network.ErrorSubscriber
import network.FallbackApiErrorObserver
import app.base.BaseDisposableViewModel

/**
 * A chatbot's profile: the chatbot, its skills and links, following it (with the confirmation
 * before unfollowing) and its alarm, and the buttons that open its chat room or its language
 * setting.
 */
class ProfileHellobotViewModel(
    private val context: Context,
    private val chatbotRepository: ChatbotRepositoryImpl,
    private val pushSettingsRepository: PushSettingsRepository,
    private val followRepository: profile.ChatbotRepositoryImpl,
    private val premiumSkillRepository: PremiumSkillRepository,
) : BaseDisposableViewModel() {

    /**
     * The whole response; its chatbot backs the chatbot getter and the chat and settings buttons.
     */
    val profile = MutableLiveData<ChatbotProfileResponse>()
    val following = MutableLiveData(false)
    val alarmEnabled = MutableLiveData(false)
    /**
     * Text of the follower count; it is shown only while followerCountVisible is true.
     */
    val followerCount = MutableLiveData<String>()
    val followerCountVisible = MutableLiveData(false)
    /**
     * True when the chatbot is not open.
     */
    val restricted = MutableLiveData(false)
    /**
     * The alarm notice is shown only for a followed chatbot whose alarm is off.
     */
    val noticeVisible = MutableLiveData(false)
    val skills = MutableLiveData<ArrayList<FixedMenuItem>>()
    val skillSpanCount = MutableLiveData(SKILL_SPAN_COUNT)
    val introHtml = MutableLiveData<String>()
    /**
     * True while the profile request runs; an ObservableBoolean so the layout can bind to it.
     */
    val loading = ObservableBoolean(false)

    /** The unfollow confirmation (FollowCancelDialog) is shown while this is true. */
    val isDialogShowing = MutableLiveData(false)
    /**
     * Fired when the unfollow confirmation is closed with its later answer.
     */
    val dismissEvent = MutableLiveData<Event<Unit>>()

    /** The chatbot whose chat room is to be opened. */
    val chatEvent = MutableLiveData<Event<ChatbotData>>()
    val settingsEvent = MutableLiveData<Event<ChatbotData>>()
    val introEvent = MutableLiveData<Event<ChatbotData>>()
    /**
     * String resource id of the toast shown after a follow or an unfollow.
     */
    val messageEvent = MutableLiveData<Event<Int>>()

    /**
     * Saved by loadProfile and used by every follow and alarm request; it stays 0 until
     * loadProfile runs.
     */
    private var chatbotSeq = 0

    fun loadProfile(chatbotSeq: Int, languageCode: String? = null) {
        this.chatbotSeq = chatbotSeq
        val request = if (languageCode == null) {
            chatbotRepository.getChatbotProfile(chatbotSeq)
        } else {
            chatbotRepository.getChatbotProfileByLanguage(chatbotSeq, languageCode)
        }
        // Set before subscribing; doFinally clears it whether the request succeeds, fails or is
        // disposed.
        loading.set(true)
        compositeDisposable += request
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.set(false) }
            .subscribeWith(object : FallbackApiErrorObserver<ChatbotProfileResponse>() {
                override fun onSuccess(response: ChatbotProfileResponse) {
                    showProfile(response)
                }
            })
    }

    private fun showProfile(response: ChatbotProfileResponse) {
        val chatbot = response.chatbot
        profile.value = response
        following.value = chatbot.isFollowed
        alarmEnabled.value = chatbot.isNoti
        restricted.value = !chatbot.isOpen
        noticeVisible.value = chatbot.isFollowed && !chatbot.isNoti
        skills.value = response.fixedMenus
        // The description is preferred; the intro message is used only when the description is
        // null.
        introHtml.value = chatbot.description ?: chatbot.introMessage
        // Count text that is not a plain integer hides the count: "120" gives 120 and is shown as
        // "120", while "1.2K" gives null and hides it.
        chatbot.followerCountText.toIntOrNull().let {
            followerCount.value = it?.toString()
            followerCountVisible.value = it != null
        }
    }

    /** Follows the chatbot, or asks before unfollowing it. */
    fun onFollowButtonClicked() {
        // A null value counts as not following, so the follow request is sent.
        if (following.value == true) {
            isDialogShowing.value = true
        } else {
            updateFollow(followRepository.followChatbot(chatbotSeq), true)
        }
    }

    /** The chatbot shown. */
    val chatbot: ChatbotData?
        get() = profile.value?.chatbot

    /** The confirmation's answer: unfollow. */
    fun onConfirmClick() {
        // The flag is cleared before the request is sent, so the dialog closes whatever the
        // request's outcome.
        isDialogShowing.value = false
        updateFollow(followRepository.unfollowChatbot(chatbotSeq), false)
    }

    /** The confirmation's "later": the chatbot stays followed. */
    fun onLaterClick() {
        isDialogShowing.value = false
        dismissEvent.value = Event(Unit)
    }

    /**
     * Following also turns the alarm on, and unfollowing turns it off. On success the loaded
     * chatbot object is changed in place and the LiveData is set to match. The notice is hidden in
     * both cases: a followed chatbot now has its alarm on, and an unfollowed one shows no notice.
     */
    private fun updateFollow(request: Single<FollowCountResponse>, follow: Boolean) {
        compositeDisposable += request
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<FollowCountResponse>() {
                override fun onSuccess(response: FollowCountResponse) {
                    profile.value?.chatbot?.let {
                        it.isFollowed = follow
                        it.isNoti = follow
                        it.followerCountText = response.followerCount
                    }
                    following.value = follow
                    alarmEnabled.value = follow
                    noticeVisible.value = false
                    followerCount.value = response.followerCount
                    messageEvent.value = Event(if (follow) R.string.chatbot_screen_toast_follow else R.string.chatbot_screen_toast_unfollow)
                }
            })
    }

    /** Turns the chatbot's alarm on or off. */
    fun onAlarmButtonClicked(enable: Boolean) {
        // The state changes only on completion, so a failed request leaves alarmEnabled as it was.
        val request = if (enable) followRepository.enableAlarm(chatbotSeq) else followRepository.disableAlarm(chatbotSeq)
        compositeDisposable += request
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ErrorSubscriber() {
                override fun onComplete() {
                    profile.value?.chatbot?.isNoti = enable
                    alarmEnabled.value = enable
                    // Same notice rule as in showProfile, worked out again with the new alarm
                    // state.
                    noticeVisible.value = following.value == true && !enable
                }
            })
    }

    fun onChatButtonClicked() {
        // Does nothing until a profile has loaded.
        profile.value?.chatbot?.let { chatEvent.value = Event(it) }
    }

    fun onSettingsButtonClicked() {
        // Does nothing until a profile has loaded.
        profile.value?.chatbot?.let { settingsEvent.value = Event(it) }
    }

    /** The intro button: a chatbot not followed yet is followed first. */
    fun onIntroButtonClicked(isFollowing: Boolean?) {
        // Null or false goes to the follow path, which asks before unfollowing; only true opens
        // the chat room.
        if (isFollowing != true) {
            onFollowButtonClicked()
        } else {
            onChatButtonClicked()
        }
    }

    /** The bottom bar: SNS chatbots show their intro, the others open their chat room. */
    fun onBottomContainerClicked(isSnsbot: Boolean, chatbot: ChatbotData) {
        if (isSnsbot) {
            introEvent.value = Event(chatbot)
        } else {
            chatEvent.value = Event(chatbot)
        }
    }

    /** Binding adapters of the profile layout. */
    object Bindings {
        @JvmStatic
        fun setFollowing(view: TextView, following: Boolean) {
            view.setText(if (following) R.string.chatbot_screen_button_following else R.string.chatbot_screen_button_follow)
        }

        @JvmStatic
        fun setFollowingBackground(view: View, following: Boolean) {
            // The selected state carries the follow flag, so the view's state-dependent drawables
            // switch with it.
            view.isSelected = following
        }

        @JvmStatic
        fun loadCoverImage(view: ImageView, url: String?) {
            // A missing URL clears the image, so a reused view does not keep an earlier cover.
            if (url.isNullOrEmpty()) {
                view.setImageDrawable(null)
            } else {
                Glide.with(view).load(url).into(view)
            }
        }

        @JvmStatic
        fun setSpanCount(view: RecyclerView, spanCount: Int?) {
            // A null span count falls back to SKILL_SPAN_COUNT.
            val count = spanCount ?: SKILL_SPAN_COUNT
            // An existing grid manager is kept and only its span count is changed; any other
            // manager, or none, is replaced by a new grid.
            val manager = view.layoutManager as? GridLayoutManager
            if (manager != null) {
                manager.spanCount = count
            } else {
                view.layoutManager = GridLayoutManager(view.context, count)
            }
        }
    }

    companion object {
        /**
         * Default number of skill columns.
         */
        const val SKILL_SPAN_COUNT = 2
    }
}
