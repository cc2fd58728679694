/*
 * Holds the language list and the selected locale, and changes the selected locale only after the
 * repository accepts the new app language.
 */
package com.evnetra.hellobot.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ui.window.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import repository.LanguageRepository
import rx.SimpleSingleObserver
import settings.AppSettings
import timber.log.Timber

class SettingLanguageViewModel @Inject constructor(private val repository: LanguageRepository) : BaseViewModel() {

    private val locales = MutableLiveData<List<Locale>>()
    val _locales: LiveData<List<Locale>> get() = locales

    /**
     * Starts from the saved language, or "ko" when AppSettings returns null.
     */
    private val selectedLocale = MutableLiveData(Locale(AppSettings.getLanguage() ?: "ko"))
    val _selectedLocale: LiveData<Locale> get() = selectedLocale

    private val loading = MutableLiveData(false)
    val loadingLiveData get() = loading

    fun setLocales(localeList: List<Locale>) {
        locales.postValue(localeList)
    }

    fun clickItem(locale: Locale) {
        // Picking the already selected locale sends no request.
        if (selectedLocale.value == locale) return

        loading.postValue(true)
        disposables += repository.updateUserPrefAppLanguage(locale.language)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doFinally { loading.postValue(false) }
            .subscribeWith(object : SimpleSingleObserver<String>() {

                override fun onSuccess(languageCode: String) {
                    Timber.d("\uf8ff\uf8ffApp language changed $languageCode")
                    // Runs only on success, so a failed update leaves the selection and the saved
                    // setting unchanged.
                    selectedLocale.postValue(locale)
                }

            })
    }
}
