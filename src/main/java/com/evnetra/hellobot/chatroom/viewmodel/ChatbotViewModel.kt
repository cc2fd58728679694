/*
 * Shared base for chatbot screen view models. It loads a chatbot profile on the io scheduler,
 * publishes it through profileData and copies its fixed menus into a list that keeps the same
 * reference. It also turns user actions into one-shot Event2 values that pair the action with the
 * loaded chatbot. The post methods read profileData.value, so they do nothing until a load has
 * delivered a profile. Fixed-menu clicks go through checkSignedIn, which either posts a navigation
 * event or runs the click, and every subscription is added to compositeDisposable.
 */
package com.evnetra.hellobot.chatroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.util.subscribeNext
import app.skill.PremiumSkillSource
import app.base.BaseDisposableViewModel
import chatbot.friends.repository.ChatbotRepository
import com.evnetra.hellobot.chatroom.model.RunnableSkill
import com.evnetra.hellobot.friend_profile.model.response.ChatbotProfileResponse
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenuItem
import com.evnetra.hellobot.skill.model.PremiumSkill
import com.evnetra.hellobot.skill.model.response.PremiumSkillResponse
import livedata.Event2
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import network.FallbackApiErrorObserver
import session.AppSession

abstract class ChatbotViewModel(
    private val chatbotRepository: ChatbotRepository,
    private val premiumRepository: PremiumSkillSource
) : BaseDisposableViewModel() {

    /**
     * Written only from the load callbacks and by subclasses through profileDataMutable; null
     * until the first successful load.
     */
    private val _profileData = MutableLiveData<ChatbotProfileResponse>()

    private val _fixedMenus = arrayListOf<FixedMenuItem>()
    /**
     * Replaces the contents in place, so a list obtained earlier from fixedMenus sees the new
     * items. It is called from the network success callbacks, not through LiveData.
     */
    private fun updateFixedMenus(menus: ArrayList<FixedMenuItem>) {
        _fixedMenus.clear()
        _fixedMenus.addAll(menus)
    }
    val fixedMenus: ArrayList<FixedMenuItem>
        get() = this._fixedMenus

    /**
     * Starts as false; postValue lets setSigned be called from any thread, and the new value
     * arrives later on the main thread.
     */
    private val signedState = MutableLiveData<Boolean>(false)
    fun setSigned(isSigned: Boolean) {
        signedState.postValue(isSigned)
    }
    val signed = signedState as LiveData<Boolean>

    private val _menuClickEvent = MutableLiveData<Event2<Pair<FixedMenuItem, ChatbotData>>>()
    val menuClickEvent: LiveData<Event2<Pair<FixedMenuItem, ChatbotData>>>
        get() = _menuClickEvent
    /**
     * Lets subclasses post menu clicks without going through the sign-in check in
     * onFixedMenuClick.
     */
    protected fun menuClickEventMutable() = _menuClickEvent

    private val _runnableSkillEvent = MutableLiveData<Event2<Pair<RunnableSkill, ChatbotData>>>()
    val runnableSkillEvent: LiveData<Event2<Pair<RunnableSkill, ChatbotData>>>
        get() = _runnableSkillEvent
    fun postRunnableSkill(menu: RunnableSkill) {
        // With no profile loaded yet, the skill is dropped silently instead of being queued.
        val chatbot = profileData.value?.chatbot ?: return
        _runnableSkillEvent.postValue(Event2(menu to chatbot))
    }

    /**
     * Carries chatbotName and is posted by checkSignedIn when the user must sign in first.
     */
    private val _navigationEvent = MutableLiveData<Event2<String>>()
    val navigationEvent: LiveData<Event2<String>>
        get() = _navigationEvent

    private val _premiumSkillEvent = MutableLiveData<Event2<Pair<PremiumSkill, ChatbotData>>>()
    val premiumSkillEvent: LiveData<Event2<Pair<PremiumSkill, ChatbotData>>>
        get() = _premiumSkillEvent
    private val _skillEvent = MutableLiveData<Event2<Pair<PremiumSkill, ChatbotData>>>()
    val skillEvent: LiveData<Event2<Pair<PremiumSkill, ChatbotData>>>
        get() = _skillEvent
    private val _skillActionEvent = MutableLiveData<Event2<Pair<PremiumSkill, ChatbotData>>>()
    val skillActionEvent: LiveData<Event2<Pair<PremiumSkill, ChatbotData>>>
        get() = _skillActionEvent
    private val _skillMenuIndexEvent = MutableLiveData<Event2<Triple<PremiumSkill, ChatbotData, Int>>>()
    val skillMenuIndexEvent: LiveData<Event2<Triple<PremiumSkill, ChatbotData, Int>>>
        get() = _skillMenuIndexEvent
    private val _fixedMenuIndexEvent = MutableLiveData<Event2<Pair<Int, ArrayList<FixedMenuItem>>>>()
    val fixedMenuIndexEvent: LiveData<Event2<Pair<Int, ArrayList<FixedMenuItem>>>>
        get() = _fixedMenuIndexEvent

    fun postFixedMenuIndex(index: Int) {
        // Uses the fixedMenus of the posted profile, not the _fixedMenus copy. After
        // refreshChatbotProfile the two can differ, because a refresh does not post a new profile.
        val response = profileData.value ?: return
        // A null fixedMenus posts nothing; the index is passed on unchecked.
        response.fixedMenus?.let {
            _fixedMenuIndexEvent.postValue(Event2(index to it))
        }
    }

    abstract val chatbotName: String
    val chatbot: ChatbotData?
        get() = this.profileData.value?.chatbot

    val profileData: LiveData<ChatbotProfileResponse>
        get() = _profileData

    open fun loadChatbotProfile(friendSeq: Int) {
        // Without observeOn, onSuccess may run off the main thread, which is why postValue is
        // used. Failures go to FallbackApiErrorObserver, and the profile and menus stay as they
        // were.
        compositeDisposable += chatbotRepository.getChatbotProfile(friendSeq).subscribeOn(Schedulers.io())
            .subscribeWith(object : FallbackApiErrorObserver<ChatbotProfileResponse>() {
                override fun onSuccess(response: ChatbotProfileResponse) {
                    profileDataMutable().postValue(response)
                    updateFixedMenus(response.fixedMenus)
                }
            })
    }

    fun refreshChatbotProfile() {
        // Reloads by the seq of the chatbot already shown, and does nothing before a first load.
        // Only the fixed menus are replaced; profileData keeps the earlier response.
        val friend = profileData.value ?: return
        compositeDisposable += chatbotRepository.getChatbotProfile(friend.chatbot.seq).subscribeOn(Schedulers.io())
            .subscribeWith(object : FallbackApiErrorObserver<ChatbotProfileResponse>() {
                override fun onSuccess(response: ChatbotProfileResponse) {
                    updateFixedMenus(response.fixedMenus)
                }
            })
    }


    /**
     * Same flow as loadChatbotProfile, but the profile is requested for the given language.
     */
    open fun loadChatbotProfileByLanguage(seq: Int, language: String) {
        compositeDisposable += chatbotRepository.getChatbotProfileByLanguage(seq, language)
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : FallbackApiErrorObserver<ChatbotProfileResponse>() {
                override fun onSuccess(response: ChatbotProfileResponse) {
                    profileDataMutable().postValue(response)
                    updateFixedMenus(response.fixedMenus)
                }
            })
    }

    /**
     * Same flow as loadChatbotProfile, but the request also carries skillId.
     */
    fun loadChatbotProfileBySkill(friendSeq: Int, skillId: Int) {
        compositeDisposable += chatbotRepository.getChatbotProfileBySkill(friendSeq, skillId).subscribeOn(Schedulers.io())
            .subscribeWith(object : FallbackApiErrorObserver<ChatbotProfileResponse>() {
                override fun onSuccess(response: ChatbotProfileResponse) {
                    profileDataMutable().postValue(response)
                    updateFixedMenus(response.fixedMenus)
                }
            })
    }

    /**
     * Only subscribeOn(io) is applied, so loadComplete should not be assumed to run on the main
     * thread. On failure it is never called.
     */
    fun loadPremiumSkill(skillId: Int, loadComplete: (PremiumSkillResponse) -> Unit) {
        compositeDisposable += premiumRepository.getPremiumSkill(skillId).subscribeOn(Schedulers.io())
            .subscribeWith(object : FallbackApiErrorObserver<PremiumSkillResponse>() {
                override fun onSuccess(response: PremiumSkillResponse) {
                    loadComplete(response)
                }
            })
    }

    fun postSkillEvent(skill: PremiumSkill) {
        val chatbot = profileData.value?.chatbot ?: return
        _skillEvent.postValue(Event2(skill to chatbot))
    }

    fun postPremiumSkillEvent(skill: PremiumSkill) {
        val chatbot = profileData.value?.chatbot ?: return
        _premiumSkillEvent.postValue(Event2(skill to chatbot))
    }

    fun postSkillActionEvent(skill: PremiumSkill) {
        val chatbot = profileData.value?.chatbot ?: return
        _skillActionEvent.postValue(Event2(skill to chatbot))
    }

    /**
     * menuIndex is passed through as given, with no bounds check against the skill's menus.
     */
    fun postSkillMenuIndexEvent(skill: PremiumSkill, menuIndex: Int) {
        val chatbot = profileData.value?.chatbot ?: return
        _skillMenuIndexEvent.postValue(Event2(Triple(skill, chatbot, menuIndex)))
    }

    /**
     * The click reaches menuClickEvent only if the sign-in check passes and a profile is loaded.
     * Otherwise it is lost, not deferred until after sign-in.
     */
    open fun onFixedMenuClick(menu: FixedMenuItem) {
        checkSignedIn {
            profileData.value?.chatbot?.let {
                menuClickEventMutable().postValue(Event2(menu to it))
            }
        }
    }

    protected fun profileDataMutable() = this._profileData

    // Reads the current sign-in state once; asks for sign-in unless signed in
    // or the chatbot allows anonymous chat, otherwise runs the callback.
    protected fun checkSignedIn(hasSignedComplete: () -> Unit) {
        // take(1) evaluates only the current state, so a later sign-in does not replay this
        // callback.
        compositeDisposable += AppSession.observeSignedIn().take(
            1
        ).subscribeOn(Schedulers.io()).doOnNext {
            // Example: signed out with isChatAnonymous false posts the navigation event, and the
            // filter then drops the value. Signed out with isChatAnonymous true skips navigation
            // and runs the callback. A null chatbot counts as not anonymous.
            if (!it && !(chatbot?.isChatAnonymous ?: false)) _navigationEvent.postValue(
                Event2(chatbotName)
            )
        }.filter { it || (chatbot?.isChatAnonymous ?: false) }
            .subscribeNext {
                hasSignedComplete()
            }
    }
}
