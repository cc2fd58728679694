/*
 * Fetches a skill description and sets review visibility through the shared chat service, reading
 * the access token from the session cache before each request. The request runs on the io
 * scheduler. The skill body is read as raw text and decoded into a SkillDescription, and results
 * arrive on the Android main thread.
 */
package app.skill.repository

import cache.ChatbotSessionCache
import com.evnetra.hellobot.skill.model.SkillDescription
import com.evnetra.hellobot.util.parser.JsonModel
import io.reactivex.Completable
import io.reactivex.Single
import failure.FailHandler
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import network.ChatRepository
import network.MissingSessionException
import org.json.JSONException
import org.json.JSONObject

class SkillRepository(
    private val cache: ChatbotSessionCache,
    private val failHandler: FailHandler
) : SkillApi {
    override fun getFailHandler() = failHandler
    override fun fetchSkillDescription(id: Int): Single<SkillDescription> {
        // Without a token the Single fails at once with MissingSessionException and no request is
        // made.
        val sessionToken = cache.accessToken ?: return Single.error(MissingSessionException())

        return ChatRepository.chatService
            .getSkillDescription(sessionToken, id)
            .subscribeOn(Schedulers.io())
            .map {
                it.string()
            }.map {
                // Stays null when "data" is absent or JSON null, or when one of the caught
                // exceptions is thrown; the !! below then throws, and map turns that into an error
                // on the Single.
                var description: SkillDescription? = null
                try {
                    val jsonObject = JSONObject(it)
                    if (!jsonObject.isNull("data")) {
                        // Creates an empty SkillDescription reflectively and lets its JsonModel
                        // decode fill it from the "data" object; the safe cast yields null if
                        // decode returns another type.
                        description = (SkillDescription::class.java.newInstance() as JsonModel)
                            .decode(jsonObject.getJSONObject("data")) as? SkillDescription
                    }
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: java.lang.IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: java.lang.InstantiationException) {
                    e.printStackTrace()
                }
                description!!
            }.observeOn(AndroidSchedulers.mainThread())
    }

    override fun setInvisibleReview(
        chatbotId: Int?,
        skillId: Int,
        isInvisible: Boolean,
    ): Completable {
        val sessionToken = cache.accessToken ?: return Completable.error(MissingSessionException())

        // chatbotId may be null and is passed to the service unchanged.
        return ChatRepository.chatService
            .setInvisibleReview(
                sessionToken,
                chatbotId,
                skillId,
                isInvisible
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
