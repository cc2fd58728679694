/*
 * Lists the app's language codes as locales in a RecyclerView and saves whichever locale the view
 * model reports as selected. loadLanguages turns the codes from AppSettings into Locale objects
 * and hands them to SettingLanguageViewModel. The adapter pairs Locale items with
 * LanguageViewHolder and routes item handling through a LanguageItemHandler built on the same view
 * model. observeSelection links the view model's selected locale back to AppSettings.setLanguage.
 */
package com.evnetra.hellobot.profile

import adapter.AdapterBuilder
import adapter.Adapters
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnetra.hellobot.R
import com.evnetra.hellobot.databinding.ActivitySettingLanguageBinding
import com.evnetra.hellobot.profile.viewmodel.SettingLanguageViewModel
import handler.LanguageItemHandler
import settings.AppSettings
import viewholder.LanguageViewHolder
import java.util.ArrayList
import java.util.Locale

class LanguageSettingActivity : BaseActivity<ActivitySettingLanguageBinding, SettingLanguageViewModel>(ActivitySettingLanguageBinding::inflate) {

    private val viewModel by viewModels<SettingLanguageViewModel>()
    override fun getViewModel(): SettingLanguageViewModel {
        return this.viewModel
    }

    /**
     * Filled by loadLanguages; each call appends to it and never clears it.
     */
    private val locales = ArrayList<Locale>()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LanguageSettingActivity::class.java))
        }
    }

    /**
     * Builds one Locale per language code, keeping the order AppSettings returns, then posts the
     * whole list to the view model.
     */
    override fun loadLanguages() {
        viewModel.apply {
            AppSettings.getLanguageCodes().forEach {
                locales.add(Locale(it))
            }
            setLocales(locales)
        }
    }

    override fun setupViews() {
        binding.apply {
            rv.layoutManager = LinearLayoutManager(this@LanguageSettingActivity)
            rv.adapter = languageAdapter
            header.setTitle(getString(R.string.common_language_setting))
        }
    }

    override fun observeSelection() {
        // LiveData gives an observer its current value when it starts observing, so the starting
        // locale is also written back to AppSettings.
        viewModel._selectedLocale.observe(this, LocaleObserver())
    }

    /**
     * The type parameter is not checked; onChanged casts each value to Locale and stores only its
     * language code.
     */
    class LocaleObserver<T> : Observer<T> {
        override fun onChanged(t: T) {
            val selectedLanguage = (t as Locale).language
            AppSettings.setLanguage(selectedLanguage)
        }
    }

    /**
     * Gets the same view model instance as this activity, so its item handling reaches clickItem's
     * state.
     */
    private val settingsAdapter by lazy { LanguageItemHandler(getViewModel()) }

    private val languageAdapter by lazy {
        Adapters.build(
            AdapterBuilder().add(
                Locale::class,
                LanguageViewHolder.layoutId(),
                this.settingsAdapter,
                LanguageViewHolder.creator()
            )
        )
    }

}
