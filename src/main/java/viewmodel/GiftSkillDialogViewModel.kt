/*
 * Turns the dialog's three taps into events and runs the gift purchase. The gift tap only emits
 * the skill's seq on giftClickEvent; requestGift is the call that buys. It holds _enabled false
 * from the request until the answer, so gift taps are ignored meanwhile. A bought code arrives on
 * shareLinkEvent, and dispose() ends any running request.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.RelationAnalytics
import app.base.BindingObservableBase
import app.giftskill.data.GiftSkillApi
import app.ui.lifecycle.Event
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.SkillDescription
import com.evnetra.hellobot.giftSkill.model.response.PayGiftSkillResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import network.FallbackApiErrorObserver

/**
 * The gift dialog of one skill: the terms link, closing, and buying the skill as a gift code,
 * whose code is then shared as a link. The gift button is off while a purchase runs.
 */
class GiftSkillDialogViewModel(
    private val repository: GiftSkillApi,
    analytics: RelationAnalytics
) : BindingObservableBase() {

    private val disposables = CompositeDisposable()

    private val _description = MutableLiveData<SkillDescription>()
    val description: LiveData<SkillDescription> = _description
    /**
     * Same data as description, under a second name.
     */
    val skillDescriptionLiveData: LiveData<SkillDescription> get() = description

    /**
     * Starts true, so the gift tap works before any purchase.
     */
    private val _enabled = MutableLiveData(true)
    val enabledLiveData: LiveData<Boolean> = _enabled

    private val _closeEvent = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>> = _closeEvent

    private val _termsClickEvent = MutableLiveData<Event<Unit>>()
    val termsClickEvent: LiveData<Event<Unit>> = _termsClickEvent

    /** Carries the seq of the skill to give. */
    private val _giftClickEvent = MutableLiveData<Event<Int>>()
    val giftClickEvent: LiveData<Event<Int>> = _giftClickEvent

    /** Carries the gift code to share. */
    private val _shareLinkEvent = MutableLiveData<String>()
    val shareLinkEvent: LiveData<String> = _shareLinkEvent

    fun loadSkillDescription(skillDescription: SkillDescription?) {
        _description.value = skillDescription
    }

    /** The terms text. */
    fun onFirstClick() {
        _termsClickEvent.value = Event(Unit)
    }

    /** The close button. */
    fun onSecondClick() {
        _closeEvent.value = Event(Unit)
    }

    /** The gift button; nothing happens before the skill is known or while a purchase runs. */
    fun onThirdClick() {
        val seq = description.value?.seq ?: return
        // A null value counts as disabled, not only false.
        if (_enabled.value != true) return
        _giftClickEvent.value = Event(seq)
    }

    /** Buys the skill as a gift; the code it gets is handed on for sharing. */
    fun requestGift(chatbotData: ChatbotData?, fixedMenuSeq: Int) {
        // Disabled before the request starts, so onThirdClick ignores taps during the purchase.
        _enabled.value = false
        // Kept in disposables so dispose() cancels a purchase still running. Results are delivered
        // on the main thread because LiveData.value must be set there.
        disposables.add(repository.payGiftSkill2(fixedMenuSeq)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<PayGiftSkillResponse>() {
                override fun onSuccess(response: PayGiftSkillResponse) {
                    _enabled.value = true
                    _shareLinkEvent.value = response.code
                }

                override fun onError(e: Throwable) {
                    // Re-enabled before the base observer handles the error, so the user can try
                    // again.
                    _enabled.value = true
                    super.onError(e)
                }
            }))
    }

    /** The share sheet was closed; the purchase is over, the dialog goes next. */
    fun onShareFinished() {
        _enabled.value = true
    }

    fun dispose() {
        // A disposed composite disposes anything added later at once, so no purchase can run after
        // this.
        disposables.dispose()
    }
}
