/*
 * Every read or write is the same PUT through update. The map of changed fields becomes the body,
 * and the response's data is the full settings. On success the settings are pushed to this
 * instance's BehaviorSubject, and their dayOn and nightOn are saved to the token store. Nothing is
 * held before the first success.
 */
package app.pushsettings

import app.chatlog.TokenRepository
import app.common.util.MapBodyConverter
import com.evnetra.hellobot.push.model.PushServiceType
import com.evnetra.hellobot.push.model.SettingPushResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import network.ServiceRepository

/**
 * The user's push settings on the server (`PUT api/settings/push`): each call sends the changes and
 * answers every setting; the last answer is kept for the screens. The day and night switches are
 * also kept on the device.
 */
class PushSettingsRepository(
    private val serviceRepository: ServiceRepository,
    private val preferences: TokenRepository
) {
    /**
     * Replays the latest answer to new subscribers. It stays empty until the first successful
     * update, and errors never reach it.
     */
    private val settingsSubject = BehaviorSubject.create<SettingPushResponse>()

    /** The last settings the server answered. */
    fun settings(): Observable<SettingPushResponse> = settingsSubject

    /** Reads the settings (an empty change); with shouldUpdateToken the device's OS switch goes along. */
    fun fetchPushSettings(shouldUpdateToken: Boolean = false): Completable {
        // Example: shouldUpdateToken true sends one field, OSOn's value set to true. False sends
        // an empty map, which only reads back the settings.
        val fields = if (shouldUpdateToken) mapOf(PushServiceType.OSOn.value to true) else emptyMap()
        // The answer is dropped here, but update has already sent it to settings() and the device.
        return update(fields).ignoreElement()
    }

    fun updatePushSetting(type: PushServiceType, on: Boolean): Single<SettingPushResponse> =
        update(mapOf(type.value to on))

    fun update(fields: Map<String, Any?>): Single<SettingPushResponse> =
        serviceRepository.service.updatePushStatus(MapBodyConverter.convert(fields))
            .map { it.data }
            .doOnSuccess { settings ->
                settingsSubject.onNext(settings)
                // Runs only on success, so a failed request leaves both the subject and the device
                // copy unchanged.
                preferences.setPushDayStatusAsync(settings.dayOn)
                preferences.setPushNightStatusAsync(settings.nightOn)
            }
}
