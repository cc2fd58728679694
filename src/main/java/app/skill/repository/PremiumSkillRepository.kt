/*
 * Wraps the premium skill calls on chatService. Each method first reads accessToken from
 * AppSession; when it is missing, the method returns an error carrying MissingSessionException and
 * sends no request. Requests run on the io scheduler and results are delivered on the main thread.
 * getPremiumSkill decodes the response's "data" object into a PremiumSkillResponse.
 * payPremiumSkill2 sends the coin amount plus any resultImageUid stored in the session for that
 * id, and returns the raw "data" string. resetPremiumSkill2 only reports completion.
 */
package app.skill.repository

import android.util.ArrayMap
import app.common.util.MapBodyConverter
import com.evnetra.hellobot.skill.model.response.PremiumSkillResponse
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import failure.FailHandler
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ChatRepository
import network.MissingSessionException
import org.json.JSONException
import org.json.JSONObject
import session.AppSession

class PremiumSkillRepository(private val cache: AppSession,
                             private val failHandler: FailHandler): PremiumSkillApi {

    override fun getFailHandler(): FailHandler = failHandler

    /**
     * Premium Skill 요청 API
     */
    override fun getPremiumSkill(optionNumber: Int): Single<PremiumSkillResponse> {
        // Returns early, so no network Single is built without a token.
        val authToken = cache.accessToken ?: return Single.error(MissingSessionException())

        return ChatRepository.chatService
                .getPremiumSkill(authToken, optionNumber)
                .subscribeOn(Schedulers.io())
                .map {
                    it.string()
                }
                .map {
                    // Stays null when "data" is JSON null or when any caught exception occurs; the
                    // stack trace is only printed.
                    var premiumSkillResponse: PremiumSkillResponse? = null
                    try {
                        val responseJson = JSONObject(it)
                        if (!responseJson.isNull("data")) {
                            // Creates a blank instance by reflection, which needs an accessible
                            // no-argument constructor; failures land in the IllegalAccess and
                            // Instantiation catches.
                            val model = PremiumSkillResponse::class.java.newInstance() as JsonModel
                            // The safe cast turns a decoded object of another type into null
                            // instead of throwing.
                            premiumSkillResponse = model.decode(responseJson.getJSONObject("data")) as? PremiumSkillResponse
                        }
                    }
                    catch (classCastException: ClassCastException) {
                        classCastException.printStackTrace()
                    }
                    catch (jsonException: JSONException) {
                        jsonException.printStackTrace()
                    }
                    catch (illegalAccessException: IllegalAccessException) {
                        illegalAccessException.printStackTrace()
                    }
                    catch (instantiationException: InstantiationException) {
                        instantiationException.printStackTrace()
                    }

                    // A null here makes !! throw, so every parse failure reaches the subscriber as
                    // an onError, not as a value.
                    premiumSkillResponse!!
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun payPremiumSkill2(id: Int, useHeart: Int): Single<String> {
        val authToken = cache.accessToken ?: return Single.error(MissingSessionException())
        // Looks up the image uid the session holds for this skill id; it may be absent.
        val resultImageUid = cache.resultImageUids[id]

        val params = ArrayMap<String, Any>()
        params["coin"] = useHeart

        // A null or blank uid leaves the key out. For example, id 5 with useHeart 3 and no stored
        // uid sends only {"coin": 3}.
        if (!resultImageUid.isNullOrBlank()) {
            params["resultImageUid"] = resultImageUid
        }

        return ChatRepository.chatService
                .payPremiumSkill(authToken, id, MapBodyConverter.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .map {
                    it.string()
                }
                .map {
                    // If no "data" string comes back, !! throws and the Single errors.
                    MessageParser.getJsonString(it, "data")!!
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun resetPremiumSkill2(id: Int): Completable {
        val authToken = cache.accessToken ?: return Completable.error(MissingSessionException())

        return ChatRepository.chatService
                .resetPremiumSkill(authToken, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
