package com.evnetra.hellobot.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import java.util.Locale
import javax.inject.Inject
import repository.LanguageRepository
import rx.SimpleSingleObserver
import settings.AppSettings

/**
 * Holds the language list and the selected locale, changing the selection only after the
 * repository call succeeds.
 */
class SettingLanguageViewModel @Inject constructor(private val repository: LanguageRepository) : BaseViewModel() {

    private val locales = MutableLiveData<List<Locale>>()
    val _locales: LiveData<List<Locale>> get() = locales

    /**
     * Falls back to "ko" when no language has been saved.
     */
    private val selectedLocale = MutableLiveData(Locale(AppSettings.getLanguage() ?: "ko"))
    val _selectedLocale: LiveData<Locale> get() = selectedLocale

    private val loading = MutableLiveData(false)
    val loadingLiveData get() = loading

    fun setLocales(localeList: List<Locale>) {
        locales.o(localeList)
    }

    fun clickItem(locale: Locale) {
        // Re-tapping the current language skips the network call and loading state.
        if (selectedLocale.value == locale) return

        // Loading is cleared on any outcome, including failure, while the selection changes only
        // on success.
        loading.o(true)
        rr.a_2.b(disposables, repository.changeLanguage(locale.language)
            .w(wq.a_2.c())
            .D(sr.a_2.c())
            .i { loading.o(false) }
            .E(object : SimpleSingleObserver<String>() {

                override fun onSuccess(languageCode: String) {
                    oz.a_2.a("\uf8ff\uf8ffApp language changed $languageCode")
                    selectedLocale.o(locale)
                }

            }))
    }
}
