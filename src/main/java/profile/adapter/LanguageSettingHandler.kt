/*
 * Passes a language chosen in a setting row directly to the view model's changeLanguage, holding
 * no state of its own.
 */
package profile.adapter

import com.evnetra.hellobot.language.model.LanguageSetting
import com.evnetra.hellobot.profile.viewmodel.ProfileSettingLanguageViewModel
import app.language.setting.LanguageSettingViewHolder

class LanguageSettingHandler(
    private val viewModel: ProfileSettingLanguageViewModel,
) : LanguageSettingViewHolder.LanguageSettingListener {

    override fun onLanguageSelected(languageSetting: LanguageSetting) {
        viewModel.changeLanguage(languageSetting)
    }
}
