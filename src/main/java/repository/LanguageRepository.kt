package repository

import app.common.util.MapBodyConverter
import io.reactivex.Single
import network.ServiceRepository

/** The user's app language on the server (`PATCH api/users/language`). */
class LanguageRepository(private val serviceRepository: ServiceRepository) {

    /** Sets the app language; answers the language code the server now holds. */
    fun updateUserPrefAppLanguage(languageCode: String): Single<String> =
        serviceRepository.service
            .setLanguage(MapBodyConverter.convert(mapOf("languageCode" to languageCode)))
            .map { it.data.languageCode }
}
