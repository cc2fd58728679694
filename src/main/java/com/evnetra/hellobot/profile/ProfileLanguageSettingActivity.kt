/*
 * Shows the app's supported languages as a list and applies the one the user picks. Language codes
 * from AppPreferences become Locale objects passed to the view model's buildLanguageSettings. The
 * LanguageSetting list the view model publishes through userFilterSettings is submitted to a
 * single-type adapter, whose rows are handled by a LanguageSettingHandler wrapping the same view
 * model. When selectedLanguage emits, that locale's language code is handed to
 * AppPreferences.changeLanguage.
 */
package com.evnetra.hellobot.profile

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.AdapterBuilder
import app.chatlog.AppPreferences
import app.databinding.SettingLanguageBinding
import app.language.setting.LanguageSettingViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.language.model.LanguageSetting
import com.evnetra.hellobot.profile.viewmodel.ProfileSettingLanguageViewModel
import profile.adapter.LanguageSettingHandler
import java.util.Locale

class ProfileLanguageSettingActivity : ProfileBaseActivity<SettingLanguageBinding>(SettingLanguageBinding::inflate) {

    override val viewModel by viewModels<ProfileSettingLanguageViewModel>()
    private val languages = arrayListOf<Locale>()
    /**
     * Created lazily, so it wraps the view model only when the adapter is first built.
     */
    private val presenter: LanguageSettingHandler by lazy {
        LanguageSettingHandler(viewModel)
    }
    /**
     * Built on first access with one row type: LanguageSetting items, diffed by
     * LanguageSettingViewHolder.diffCallback and bound through presenter.
     */
    private val adapter by lazy {
        val builder = AdapterBuilder()
        builder.add(
            LanguageSetting::class,
            LanguageSettingViewHolder.diffCallback,
            presenter,
            LanguageSettingViewHolder.viewHolderFactory
        ).build()
    }

    override fun setupViews() {
        viewBinding.apply {
            recyclerView.layoutManager = LinearLayoutManager(this@ProfileLanguageSettingActivity)
            recyclerView.adapter = adapter
            toolbarBinding.setTitle(getString(R.string.common_language_setting))
        }
    }

    override fun loadLanguages() {
        viewModel.apply {
            AppPreferences.instance.getSupportedLanguages().forEach {
                // Each code becomes a Locale with only the language part set, e.g. "en" gives
                // Locale("en").
                languages.add(Locale(it))
            }
            buildLanguageSettings(languages)
        }
    }

    override fun bindViewModel() {
        viewModel.apply {
            selectedLanguage.observe(this@ProfileLanguageSettingActivity) {
                // Only the language code of the chosen locale is stored, so any country or variant
                // part is dropped.
                AppPreferences.instance.changeLanguage(it.locale.language)
            }

            userFilterSettings().observe(this@ProfileLanguageSettingActivity) {
                adapter.submitList(it)
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ProfileLanguageSettingActivity::class.java))
        }
    }
}
