/*
 * One getter; implementations supply the stored or the default Language.
 */
package app.preference

import app.locale.Language

/**
 * The app language the user chose (or the device's, until a choice is stored), as the settings
 * list reads it.
 */
interface LanguagePreference {

    fun getLanguage(): Language
}
