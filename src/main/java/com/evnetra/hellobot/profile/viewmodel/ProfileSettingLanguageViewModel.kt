/*
 * Holds the state of the language settings screen: the locales shown with a selected flag, the
 * current selection and a loading flag. changeLanguage sends the chosen language code to the
 * repository off the main thread and only updates the selection after the call succeeds.
 * buildLanguageSettings marks each locale by comparing it with the selection at call time, so the
 * list is not re-marked when the selection later changes. The first selection comes from the
 * stored app language.
 */
package com.evnetra.hellobot.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseDisposableViewModel
import app.chatlog.AppPreferences
import com.evnetra.hellobot.language.model.LanguageSetting
import io.reactivex.rxkotlin.plusAssign
import schedulers.IoScheduler
import network.FallbackApiErrorObserver
import repository.LanguageRepository
import schedulers.AppSchedulers
import timber.log.Timber
import java.util.Locale

class ProfileSettingLanguageViewModel(private val repository: LanguageRepository) :
    BaseDisposableViewModel() {
    private val languageSettings = MutableLiveData<List<LanguageSetting>>()

    /**
     * Starts as selected, built from the stored language code, or from "ko" when none is stored.
     */
    private val _selectedLanguage =
        MutableLiveData(
            LanguageSetting(
                true,
                Locale(AppPreferences.instance.getAppLanguage() ?: "ko"),
            )
        )
    val selectedLanguage: LiveData<LanguageSetting>
        get() = _selectedLanguage

    private val _loading = MutableLiveData(false)
    val loading: MutableLiveData<Boolean>
        get() = _loading

    fun userFilterSettings(): LiveData<List<LanguageSetting>> = languageSettings

    fun changeLanguage(languageSetting: LanguageSetting) {
        // Choosing a setting equal to the current one sends no request and leaves the loading flag
        // untouched.
        if (_selectedLanguage.value == languageSetting) {
            return
        }

        _loading.setValue(true)
        disposables +=
            repository.updateUserPrefAppLanguage(languageSetting.locale.language)
                .observeOn(AppSchedulers.mainThread())
                .subscribeOn(IoScheduler.io())
                .doFinally {
                    _loading.setValue(false)
                }
                .subscribeWith(
                    object : FallbackApiErrorObserver<String>() {
                        override fun onSuccess(languageCode: String) {
                            Timber.d("\uf8ff\uf8ffApp language changed $languageCode")
                            // The selection only changes on success; on failure the previous
                            // language stays selected.
                            _selectedLanguage.setValue(languageSetting)
                        }
                    }
                )
    }

    fun buildLanguageSettings(
        localeList: List<Locale>
    ) {
        val languages: MutableList<LanguageSetting> = mutableListOf()
        localeList.forEach { locale ->
            val languageSetting = if (locale == selectedLanguage.value?.locale) {
                LanguageSetting(true, locale)
            } else {
                LanguageSetting(false, locale)
            }

            languages.add(languageSetting)
        }

        // Replaces the whole list; an empty input publishes an empty list.
        languageSettings.setValue(languages)
    }
}
