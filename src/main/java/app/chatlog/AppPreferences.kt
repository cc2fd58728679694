package app.chatlog

import app.common.preference.PreferenceKey
import app.common.preference.UserPreference
import app.locale.Language
import java.util.Locale

/**
 * The app's preferences as screens reach them. They are stored by TokenRepository (one private
 * SharedPreferences file); the language is the user's app language setting, else the device's.
 */
object AppPreferences : UserPreference by TokenRepository {

    @JvmStatic
    val instance: AppPreferences
        get() = this

    fun getLanguageCode(): String = getAppLanguageSetting() ?: Locale.getDefault().language

    fun getAppLanguage(): String? = getAppLanguageSetting()

    fun changeLanguage(language: String) = TokenRepository.setAppLanguage(language)

    fun getCurrentVersion(): String = TokenRepository.getCurrentVersion()

    fun setRefreshToken(token: String?) = saveRefreshTokenAsync(token)

    fun getPasscode(): String? = TokenRepository.getPasscode()

    fun getSupportedLanguages(): ArrayList<String> = TokenRepository.getSupportedLanguages()

    fun setSupportedLanguages(languages: ArrayList<String>) = TokenRepository.setSupportedLanguages(languages)

    fun setSignUpOptions(options: ArrayList<String>) = TokenRepository.setSignUpOptions(options)

    fun setBoolean(key: PreferenceKey, status: Boolean) = TokenRepository.setBoolean(key, status)

    fun getBooleanByKey(key: PreferenceKey): Boolean = TokenRepository.getBooleanByKey(key)
}
