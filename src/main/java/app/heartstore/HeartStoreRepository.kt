/*
 * Implements the heart store calls against ChatRepository.chatService. Every request first reads
 * the token from ChatbotSessionCache, builds a JSON body from an ArrayMap with MapBodyConverter,
 * runs on io and delivers on the main thread. Replies are read to a string and their "data" object
 * is decoded into a response model. A decode that fails is only printed and then ends at !!, so
 * the Single errors instead of emitting null. getHeartProducts also writes the returned products
 * back into the same cache, which is therefore both the token source and a product store.
 */
package app.heartstore

import android.util.ArrayMap
import app.common.util.MapBodyConverter
import app.config.AppConfig
import cache.ChatbotSessionCache
import com.evnetra.hellobot.heart_store.model.response.DepositHeartResponse
import com.evnetra.hellobot.heart_store.model.response.GetProductsResponse
import com.evnetra.hellobot.heart_store.model.response.SubscribeResponse
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import failure.FailHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.ChatRepository
import network.MissingSessionException
import org.json.JSONException
import org.json.JSONObject

class HeartStoreRepository(
    private val cache: ChatbotSessionCache,
    private val failHandler: FailHandler
) : HeartRepository {

    /**
     * Sends only the receipt and signature, and the body is built when subscribe is called rather
     * than when the Single is subscribed.
     */
    override fun subscribe(receipt: String, signature: String): Single<SubscribeResponse> {
        // Every call reads the token from the session cache first and fails with
        // MissingSessionException without touching the network if it is absent.
        val token = cache.getToken() ?: return Single.error(MissingSessionException())

        val params: MutableMap<String, Any?> = ArrayMap()
        params[Key.RECEIPT] = receipt
        params[Key.SIGNATURE] = signature

        val body = MapBodyConverter.createRequestBody(params)
        return ChatRepository.chatService.subscriptions(token, body)
            .subscribeOn(Schedulers.io())
            .map { it.string() }
            .map {
                var ordersResponse: SubscribeResponse? = null
                try {
                    // Reply text that is not a JSON object throws JSONException here; it is caught
                    // and printed.
                    val rootJsonObject = JSONObject(it)
                    if (!rootJsonObject.isNull("data")) {
                        // The response model is decoded from the "data" object only
                        val model = SubscribeResponse::class.java.newInstance() as JsonModel
                        // The as? cast yields null when decode returns some other type, which also
                        // ends at the !! below.
                        ordersResponse = model.decode(rootJsonObject.getJSONObject("data")) as? SubscribeResponse
                    }
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                }

                // Any parse failure above is only printed, so a missing "data" object or bad JSON
                // ends here in a NullPointerException that fails the Single.
                ordersResponse!!
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun depositHeart(receipt: String, signature: String): Single<DepositHeartResponse> {
        val token = cache.getToken() ?: return Single.error(MissingSessionException())

        val params: MutableMap<String, Any?> = ArrayMap()
        // Deposits are tagged with the platform "android"; subscribe sends no type field.
        params[Key.TYPE] = ANDROID
        params[Key.RECEIPT] = receipt
        params[Key.SIGNATURE] = signature

        val body = MapBodyConverter.createRequestBody(params)

        return ChatRepository.chatService.depositHeart(token, body)
            .subscribeOn(Schedulers.io())
            .map { it.string() }
            .map {
                var depositHeartResponse: DepositHeartResponse? = null

                try {
                    val root = JSONObject(it)
                    // There is no isNull check here, unlike subscribe: a missing or null "data"
                    // makes getJSONObject throw JSONException, which is caught below.
                    depositHeartResponse = MessageParser.decode<DepositHeartResponse>(root.getJSONObject("data"))
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // A ClassCastException or JSONException while decoding leaves the value null, so
                // the Single fails here with a NullPointerException rather than emitting.
                depositHeartResponse!!
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns the coupon data as text for the caller to parse; unlike the other calls, nothing is
     * decoded into a model here.
     */
    override fun getCoupons(includeUsed: Boolean): Single<String> {
        val token = cache.getToken() ?: return Single.error(MissingSessionException())

        return ChatRepository.chatService.getCoupons(token, includeUsed)
            .subscribeOn(Schedulers.io())
            .map { it.string() }
            .map {
                val couponList = MessageParser.getJsonString(it, "data")
                // A response without a "data" value yields an empty string rather than an error.
                couponList ?: ""
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Exposes the injected failHandler; this class never calls it itself.
     */
    override fun getFailHandler(): FailHandler {
        return failHandler
    }

    /**
     * Not part of HeartRepository, so only code holding this concrete class can call it.
     */
    fun sendCouponsToPhone(phoneNumber: String): Completable {
        val token = cache.getToken() ?: return Completable.error(MissingSessionException())

        val params: MutableMap<String, Any?> = ArrayMap()
        params[Key.MOBILE_NUMBER] = phoneNumber

        val body = MapBodyConverter.createRequestBody(params)


        // A Completable, so the reply body is never read; only success or an error reaches the
        // caller.
        return ChatRepository.chatService.sendCoupons(token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getHeartProducts(productGroup: String, price: Int?, packageSeq: Int?, subscribingProductId: String, subscribedProductIds: List<String>): Single<GetProductsResponse> {
        val token = cache.getToken() ?: return Single.error(MissingSessionException())

        // Typed Any? because the values mix strings, a Boolean, nullable Ints and a list.
        val params: MutableMap<String, Any?> = ArrayMap()
        params[Key.GROUP_NAME] = productGroup
        // The notSpend flag is read from AppConfig when the request is built, not when the Single
        // is subscribed to.
        params[Key.NOT_SPEND] = AppConfig.isNotSpend
        // Price and packageSeq may be null; the null values are still put into the map passed to
        // the body converter.
        params[Key._PRICE] = price
        params[Key.PACKAGE_SEQ] = packageSeq
        params[Key.SUBSCRIBING_PRODUCT_ID] = subscribingProductId
        params[Key.SUBSCRIBED_PRODUCT_IDS] = subscribedProductIds

        val body = MapBodyConverter.createRequestBody(params)

        // The products are cached in doOnSuccess, still on io before observeOn, and only after a
        // successful decode, since a failed decode errors the Single first.
        return ChatRepository.chatService.getHeartProducts(token, body)
            .subscribeOn(Schedulers.io())
            .map { it.string() }
            .map {
                var fortuneItemListResponse: GetProductsResponse? = null
                try {
                    val root = JSONObject(it)
                    // As in depositHeart, a missing or null "data" makes getJSONObject throw
                    // JSONException, which is caught below.
                    fortuneItemListResponse = MessageParser.decode<GetProductsResponse>(root.getJSONObject("data"))
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // A decode failure is only printed above, so this fails the Single with a
                // NullPointerException instead of emitting null.
                fortuneItemListResponse!!
            }
            .doOnSuccess { cache.putStoreProducts(it.products) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Field names of the JSON request bodies built by MapBodyConverter.
     */
    object Key {
        const val TYPE: String = "type"
        const val RECEIPT: String = "receipt"
        const val SIGNATURE = "signature"
        const val MOBILE_NUMBER: String = "mobileNumber"
        const val GROUP_NAME: String = "groupName"
        const val NOT_SPEND: String = "notSpend"
        const val _PRICE: String = "price"
        const val PACKAGE_SEQ: String = "packageSeq"
        const val SUBSCRIBING_PRODUCT_ID: String = "subscribingProductId"
        const val SUBSCRIBED_PRODUCT_IDS: String = "subscribedProductIds"
    }

    companion object {
        private const val ANDROID = "android"
    }
}
