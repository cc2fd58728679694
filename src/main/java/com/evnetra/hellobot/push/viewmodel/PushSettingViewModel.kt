/*
 * Keeps the push settings screen's switches in step with the settings held by
 * PushSettingsRepository. loadPushSettings and every updateSwitch call end in a new
 * settingsObserver. On success it copies the returned SettingPushResponse into the per-type
 * LiveData on the main thread, and on error it copies the repository's cached settings back.
 * Switches that need the permission to notify only post one-shot Events. The answer returns
 * through applyPushSetting or updateNotificationPermission, which record the grant in
 * allPushEnabled before any server call, and every subscription is kept in the base disposables.
 */
package com.evnetra.hellobot.push.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import app.pushsettings.PushSettingsRepository
import app.ui.lifecycle.Event
import com.evnetra.hellobot.push.model.PushServiceType
import com.evnetra.hellobot.push.model.SettingPushResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.rxkotlin.plusAssign
import ui.window.BaseViewModel
import javax.inject.Inject

/**
 * The push settings screen. The master switch is the device's permission to notify (OS switch);
 * the service (night) switch governs every other one; the event switch is the marketing (day)
 * push, which asks for the permission when turned on and is confirmed in a popup when turned off.
 */
class PushSettingViewModel @Inject constructor(
    private val repository: PushSettingsRepository
) : BaseViewModel() {

    private val notificationEnabled = MutableLiveData(false)

    /**
     * Follows the permission grant only, through setNotificationEnabled; apply never writes it, so
     * the server's flags cannot turn it on.
     */
    val allPushEnabled = MutableLiveData(false)
    val servicePushEnabled = MutableLiveData(false)
    val eventPushEnabled = MutableLiveData(false)
    val todayFortunePushEnabled = MutableLiveData(false)
    val bonusHeartPushEnabled = MutableLiveData(false)
    val chatroomPushEnabled = MutableLiveData(false)
    val heartcoPushEnabled = MutableLiveData(false)
    val followPushEnabled = MutableLiveData(false)

    private val _alarmSwitchEvent = MutableLiveData<Event<PushServiceType>>()
    val alarmSwitchEvent: LiveData<Event<PushServiceType>> = _alarmSwitchEvent
    private val _marketingSwitchEvent = MutableLiveData<Event<Unit>>()
    val marketingSwitchEvent: LiveData<Event<Unit>> = _marketingSwitchEvent
    private val _showMarketingSwitchPopupEvent = MutableLiveData<Event<Unit>>()
    val showMarketingSwitchPopupEvent: LiveData<Event<Unit>> = _showMarketingSwitchPopupEvent
    private val _applyMarketingSwitchEvent = MutableLiveData<Event<Boolean>>()
    val applyMarketingSwitchEvent: LiveData<Event<Boolean>> = _applyMarketingSwitchEvent

    /**
     * These are the same objects as eventPushEnabled and servicePushEnabled under other names, so
     * a write on one side is seen on both.
     */
    val marketingSwitchState: LiveData<Boolean> = eventPushEnabled
    val nightSwitchState: LiveData<Boolean> = servicePushEnabled

    fun setNotificationEnabled(enabled: Boolean) {
        notificationEnabled.value = enabled
        allPushEnabled.value = enabled
    }

    fun loadPushSettings() {
        // The first value of settings() is taken only after fetchPushSettings completes, so it is
        // the value present once the fetch is done.
        disposables += repository.fetchPushSettings()
            .andThen(repository.settings().firstOrError())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(settingsObserver())
    }

    /** The master switch: asks for the permission to notify. */
    fun onMasterSwitchClick() {
        // Only posts the event; nothing is sent to the repository here.
        _alarmSwitchEvent.value = Event(PushServiceType.OSOn)
    }

    fun setServicePushEnabled(enabled: Boolean) {
        updatePushSetting(PushServiceType.NightOn, enabled)
    }

    /** Marketing push: on asks for the permission first, off asks for confirmation first. */
    fun setEventPushEnabled(enabled: Boolean) {
        // Neither branch changes eventPushEnabled or the repository by itself.
        if (enabled) {
            _marketingSwitchEvent.value = Event(Unit)
        } else {
            _showMarketingSwitchPopupEvent.value = Event(Unit)
        }
    }

    fun updatePushSetting(type: PushServiceType, enabled: Boolean) {
        updateSwitch(type, enabled)
    }

    /**
     * The subscription is returned as well as added to disposables. The answer is a whole
     * SettingPushResponse, so every switch is refreshed, not only the changed one.
     */
    fun updateSwitch(type: PushServiceType, enabled: Boolean): Disposable =
        repository.updatePushSetting(type, enabled)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(settingsObserver())
            .also { disposables += it }

    /** The answer to the permission request of a switch: with it granted, the switch is applied. */
    fun applyPushSetting(granted: Boolean, type: PushServiceType, enabled: Boolean, referral: String?) {
        // Runs before the grant check, so a denial still turns allPushEnabled off. With granted
        // false and type NightOn, allPushEnabled becomes false, the action is tracked, and no
        // update is sent.
        setNotificationEnabled(granted)
        Analytics.trackPushTypeAction(type.value, referral)
        if (granted && type != PushServiceType.OSOn) {
            updateSwitch(type, enabled)
        } else if (granted) {
            updateSwitch(PushServiceType.OSOn, enabled)
        }
    }

    /** The answer to the marketing switch's permission request. */
    fun updateNotificationPermission(granted: Boolean, referral: String?) {
        setNotificationEnabled(granted)
        Analytics.trackPushTypeAction(PushServiceType.DayOn.value, referral)
        // Granted sends DayOn as true and tells the view to apply the marketing switch. Denied
        // only sets eventPushEnabled back to false locally, with no server call.
        if (granted) {
            updateSwitch(PushServiceType.DayOn, true)
            _applyMarketingSwitchEvent.value = Event(true)
        } else {
            eventPushEnabled.value = false
        }
    }

    fun trackPushClick(campaign: String, clickKey: String) {
        Analytics.trackPushTypeAction(campaign, clickKey)
    }

    /**
     * Copies every per-type flag; allPushEnabled and notificationEnabled are left as they are.
     */
    private fun apply(settings: SettingPushResponse) {
        servicePushEnabled.value = settings.nightOn
        eventPushEnabled.value = settings.dayOn
        todayFortunePushEnabled.value = settings.fortuneOfTodayOn
        bonusHeartPushEnabled.value = settings.bonusHeartOn
        chatroomPushEnabled.value = settings.chatroomOn
        heartcoPushEnabled.value = settings.heartcoOn
        followPushEnabled.value = settings.followOn
    }

    /**
     * A new observer is built per subscription, since a DisposableSingleObserver can be subscribed
     * only once.
     */
    private fun settingsObserver() = object : DisposableSingleObserver<SettingPushResponse>() {
        override fun onSuccess(settings: SettingPushResponse) = apply(settings)

        override fun onError(e: Throwable) {
            // The switches keep the last settings the server confirmed.
            repository.settings().take(1).subscribe(::apply)
        }
    }
}
