/*
 * Each function names one event and passes key/value pairs to logAnalyticsEvent, which converts
 * and sends them. Because most arguments are typed Any?, each one is sent by its runtime type:
 * numbers and booleans keep their type, nulls are left out of the event, and other objects are
 * sent as their toString text. logEvent turns a JSON string from a web page into such pairs.
 * @JvmStatic lets Java callers call these as static methods on EventTracker.
 */
package analytics

import com.evnetra.hellobot.heart_store.model.PurchaseItem
import com.evnetra.hellobot.heart_store.model.StoreProduct
import org.json.JSONException
import org.json.JSONObject

/**
 * The store's and the promotion pages' analytics events, sent to Firebase Analytics like those of
 * Analytics.
 */
object EventTracker {

    /**
     * Sent before a purchase. Price and the subscription flag come from the product, and any null
     * slot or experiment argument is simply missing from the event.
     */
    @JvmStatic
    fun logPurchaseClick(
        product: StoreProduct,
        screenSlotName: Any?,
        experimentABTestName: Any?,
        experimentABTestGroup: Any?,
        experimentInfoExperiment: Any?,
        screenSlotExperiment: Any?,
    ) {
        logAnalyticsEvent(
            "purchase_click",
            "product_id" to product.productId,
            "price" to product.price,
            "is_subscription" to product.isSubscription,
            "screen_slot_name" to screenSlotName,
            "experiment_ab_test_name" to experimentABTestName,
            "experiment_ab_test_group" to experimentABTestGroup,
            "experiment_info_experiment" to experimentInfoExperiment,
            "screen_slot_experiment" to screenSlotExperiment,
        )
    }

    /** A purchase that went through; a null item (no billing result) is still logged by screen. */
    @JvmStatic
    fun logPurchase(
        item: PurchaseItem?,
        screenName: Any?,
        screenSlotName: Any?,
        experimentABTestName: Any?,
        experimentABTestGroup: Any?,
        experimentInfoExperiment: Any?,
        screenSlotExperiment: Any?,
    ) {
        logAnalyticsEvent(
            "purchase",
            "product_id" to item?.productId,
            "price" to item?.price,
            "heart_number" to item?.heartNumber,
            "screen_name" to screenName,
            "screen_slot_name" to screenSlotName,
            "experiment_ab_test_name" to experimentABTestName,
            "experiment_ab_test_group" to experimentABTestGroup,
            "experiment_info_experiment" to experimentInfoExperiment,
            "screen_slot_experiment" to screenSlotExperiment,
        )
    }

    /**
     * Sends only the product id and price, with none of the screen or experiment context that
     * purchase_click carries.
     */
    @JvmStatic
    fun logSubscribeClick(product: StoreProduct) {
        logAnalyticsEvent("subscribe_click", "product_id" to product.productId, "price" to product.price)
    }

    @JvmStatic
    fun logStoreView(productGroup: Any?, heartInfo: Any?, referral: Any?) {
        logAnalyticsEvent("store_view", "product_group" to productGroup, "heart_info" to heartInfo, "referral" to referral)
    }

    /**
     * An event a web page asks for: params is a JSON object whose values become the event's
     * parameters; text that is no JSON object sends the event without parameters.
     */
    @JvmStatic
    fun logEvent(name: String, params: String?) {
        // A null params becomes the empty string, which JSONObject rejects with JSONException. So
        // null and malformed text both fall back to an empty object, and the event is sent with no
        // parameters.
        val json = try {
            JSONObject(params ?: "")
        } catch (e: JSONException) {
            JSONObject()
        }
        // opt returns the raw parsed value, so {"count":3,"tag":"a"} gives count as the Int 3 and
        // tag as the text "a". Nested objects and arrays go out as their JSON text. A JSON null
        // comes back as JSONObject.NULL, not Kotlin null, so it is sent as text.
        val pairs = json.keys().asSequence().map { it to json.opt(it) }.toList()
        // The list is spread into the vararg, so an empty object calls logAnalyticsEvent with no
        // pairs and an empty bundle.
        logAnalyticsEvent(name, *pairs.toTypedArray())
    }
}
