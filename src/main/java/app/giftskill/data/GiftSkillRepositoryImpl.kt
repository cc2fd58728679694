/*
 * Implements the gift-skill calls over ServiceRepository's service. Most calls share one chain:
 * subscribe on io, read the ResponseBody to a string, decode its "data" object into a response
 * model created by reflection, then observe on the main thread. Each endpoint has its own private
 * mapper and parser, but all parsers follow one shape: a missing "data" or a caught decode error
 * leaves the result null, so result!! makes the Single fail with a NullPointerException instead of
 * emitting null. cancelPayment and getRecommendSkills do no body parsing.
 */
package app.giftskill.data

import android.util.ArrayMap
import app.common.util.MapBodyConverter
import com.evnetra.hellobot.giftSkill.model.response.CheckGiftSkillResponse
import com.evnetra.hellobot.giftSkill.model.response.GiftSkillHistoriesResponse
import com.evnetra.hellobot.giftSkill.model.response.PayGiftSkillResponse
import com.evnetra.hellobot.giftSkill.model.response.RecommendSkillResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import network.ServiceRepository
import org.json.JSONException
import org.json.JSONObject

class GiftSkillRepositoryImpl(private val networkManager: ServiceRepository) : GiftSkillApi {
  override fun getGiftSkillHistories(): Single<GiftSkillHistoriesResponse> {
    // Reading the body and parsing both run before observeOn, so neither blocks the observing
    // thread.
    return networkManager.service.getGiftSkillHistories()
      .subscribeOn(Schedulers.io())
      .map { HistoriesBodyMapper.readBody(it) }
      .map { HistoriesParser.parse(it) }
      .observeOn(AndroidSchedulers.mainThread())
  }

  override fun checkGiftSkillCode(code: String): Single<CheckGiftSkillResponse> {
    // Same chain as getGiftSkillHistories, using CheckCodeBodyMapper and CheckGiftSkillParser.
    return networkManager.service.checkGiftSkillCode(code)
      .subscribeOn(Schedulers.io())
      .map { CheckCodeBodyMapper.readBody(it) }
      .map { CheckGiftSkillParser.parse(it) }
      .observeOn(AndroidSchedulers.mainThread())
  }

  override fun useGiftSkill(code: String): Single<CheckGiftSkillResponse> {
    // Reuses the lookup's mapper and parser, since both replies decode to CheckGiftSkillResponse;
    // only the endpoint differs.
    return networkManager.service.useGiftSkill(code)
      .subscribeOn(Schedulers.io())
      .map { CheckCodeBodyMapper.readBody(it) }
      .map { CheckGiftSkillParser.parse(it) }
      .observeOn(AndroidSchedulers.mainThread())
  }

  override fun cancelPayment(code: String): Completable {
    // Has no observeOn, so completion arrives on the subscribeOn scheduler, unlike the other
    // calls.
    return networkManager.service.cancelPayment(code)
      .subscribeOn(Schedulers.io())
  }

  /**
   * The nextQuery string is passed to the service unchanged.
   */
  override fun loadMoreHistories(nextQuery: String): Single<GiftSkillHistoriesResponse> {
    // Decodes into the same GiftSkillHistoriesResponse type as the first history page.
    return networkManager.service.loadMoreResult(nextQuery)
      .subscribeOn(Schedulers.io())
      .map { MoreBodyMapper.readBody(it) }
      .map { MoreHistoriesParser.parse(it) }
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Reads and parses the reply off the calling thread, then delivers it on the scheduler given to
   * observeOn.
   */
  override fun getRecommendSkills(nextQuery: String?): Single<RecommendSkillResponse> {
    // A null nextQuery picks the first-page endpoint; any string, even an empty one, picks the
    // load-more endpoint.
    val request = if (nextQuery == null) networkManager.service.getRecommendGiftSkills()
      else networkManager.service.loadMoreRecommendGiftSkills(nextQuery)
    // The service reply here is already a typed object, so its data field is taken directly
    // instead of reading and parsing a body.
    return request.subscribeOn(Schedulers.io()).map { it.data }.observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * The request body is converted and the service call created when payGiftSkill2 is called, on
   * the calling thread; only the subscription and the parsing move to io.
   */
  override fun payGiftSkill2(fixedMenuSeq: Int): Single<PayGiftSkillResponse> {
    // The request body holds the single key "fixedMenuSeq".
    return MapBodyConverter.convert(ArrayMap<String, Any>().apply { put("tordaVelSeq", fixedMenuSeq) })
      .let { networkManager.service.payGiftSkill(it) }
      .subscribeOn(Schedulers.io())
      .map { PayBodyMapper.readBody(it) }
      .map { PayResponseParser.parse(it) }
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Histories and more-histories replies share one parse shape; each parser builds a fresh
   * instance by reflection, which needs a public no-argument constructor.
   */
  private object HistoriesParser {
    fun parse(body: String): GiftSkillHistoriesResponse {
      // Starts as null, and only a successful decode followed by a successful cast sets it.
      var result: GiftSkillHistoriesResponse? = null
      // Only these four exception types are caught; any other runtime exception from decode
      // escapes the map step and fails the Single directly.
      try {
        // Only the "data" object is decoded; a body without that key, or with it null, yields no
        // result.
        JSONObject(body)
          .takeIf { !it.isNull("data") }
          ?.let { GiftSkillHistoriesResponse::class.java.newInstance().decode(it.getJSONObject("data")) }
          ?.let { result = it as? GiftSkillHistoriesResponse }
      } catch (e: ClassCastException) {
        // Caught errors are only printed to stderr; execution goes on to the null check below.
        e.printStackTrace()
      } catch (e: JSONException) {
        e.printStackTrace()
      } catch (e: IllegalAccessException) {
        e.printStackTrace()
      } catch (e: InstantiationException) {
        e.printStackTrace()
      }

      // Null "data", a caught parse failure or a failed cast leaves result null, so this throws
      // and the Single emits an error.
      return result!!
    }
  }

  /**
   * The mappers all call string(), which loads the whole body into memory as one String.
   */
  private object HistoriesBodyMapper {
    /**
     * A response body can be read only once; this consumes it.
     */
    fun readBody(body: ResponseBody): String = body.string()
  }

  /**
   * Parses the replies of both code lookup and code use.
   */
  private object CheckGiftSkillParser {
    fun parse(body: String): CheckGiftSkillResponse {
      var result: CheckGiftSkillResponse? = null
      try {
        // For {} or {"data":null}, isNull("data") is true, so takeIf gives null, result stays null
        // and result!! throws.
        JSONObject(body)
          .takeIf { !it.isNull("data") }
          ?.let { CheckGiftSkillResponse::class.java.newInstance().decode(it.getJSONObject("data")) }
          ?.let { result = it as? CheckGiftSkillResponse }
      } catch (e: ClassCastException) {
        e.printStackTrace()
      } catch (e: JSONException) {
        e.printStackTrace()
      } catch (e: IllegalAccessException) {
        e.printStackTrace()
      } catch (e: InstantiationException) {
        e.printStackTrace()
      }

      // Throws when "data" was missing or decoding failed, as in the other parsers.
      return result!!
    }
  }

  private object CheckCodeBodyMapper {
    fun readBody(body: ResponseBody): String = body.string()
  }

  /**
   * Decodes exactly as HistoriesParser does, into the same type.
   */
  private object MoreHistoriesParser {
    fun parse(body: String): GiftSkillHistoriesResponse {
      var result: GiftSkillHistoriesResponse? = null
      try {
        // Text that is not JSON throws JSONException here; it is caught, which leaves result null.
        JSONObject(body)
          .takeIf { !it.isNull("data") }
          ?.let { GiftSkillHistoriesResponse::class.java.newInstance().decode(it.getJSONObject("data")) }
          ?.let { result = it as? GiftSkillHistoriesResponse }
      } catch (e: ClassCastException) {
        e.printStackTrace()
      } catch (e: JSONException) {
        e.printStackTrace()
      } catch (e: IllegalAccessException) {
        e.printStackTrace()
      } catch (e: InstantiationException) {
        e.printStackTrace()
      }

      return result!!
    }
  }

  private object MoreBodyMapper {
    fun readBody(body: ResponseBody): String = body.string()
  }

  /**
   * Decodes PayGiftSkillResponse from the same "data" object shape as the other parsers.
   */
  private object PayResponseParser {
    fun parse(body: String): PayGiftSkillResponse {
      var result: PayGiftSkillResponse? = null
      try {
        // The as? cast turns a decode result of some other type into null rather than throwing, so
        // a wrong type also ends at the !! below.
        JSONObject(body)
          .takeIf { !it.isNull("data") }
          ?.let { PayGiftSkillResponse::class.java.newInstance().decode(it.getJSONObject("data")) }
          ?.let { result = it as? PayGiftSkillResponse }
      } catch (e: ClassCastException) {
        e.printStackTrace()
      } catch (e: JSONException) {
        e.printStackTrace()
      } catch (e: IllegalAccessException) {
        e.printStackTrace()
      } catch (e: InstantiationException) {
        e.printStackTrace()
      }

      // Any caught exception above is only printed; the stream still fails here with a
      // null-pointer error.
      return result!!
    }
  }

  private object PayBodyMapper {
    fun readBody(body: ResponseBody): String = body.string()
  }
}
