/*
 * Decodes JSON messages from page script into PromotionWebResponse values and passes each one to
 * the callback given at construction; hbReport is the only entry point.
 */
package com.evnetra.hellobot.promotion.repository

import android.webkit.JavascriptInterface
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.io.IOException

class PromotionWebBridge(result: (PromotionWebResponse?) -> Unit) {
    private val callback = result

    /**
     * The subtype is chosen by the "action" value, and a value matching none of the four labels
     * yields this one Unknown instance, with the object's other fields ignored.
     */
    private val moshi = Moshi.Builder().add(PolymorphicJsonAdapterFactory.of(PromotionWebResponse::class.java, "action")
        .withSubtype(PromotionWebResponse.Close::class.java, PromotionWebResponse.ActionType.GO_BACK.action)
        .withSubtype(PromotionWebResponse.PromotionDetail::class.java, PromotionWebResponse.ActionType.GO_PROMOTION_DETAIL.action)
        .withSubtype(PromotionWebResponse.ShareLink::class.java, PromotionWebResponse.ActionType.DO_SHARE.action)
        .withSubtype(PromotionWebResponse.LogEvent::class.java, PromotionWebResponse.ActionType.LOG_EVENT.action)
        .withDefaultValue(PromotionWebResponse.Unknown()))
        .build()

    private val responseAdapter = moshi.adapter(PromotionWebResponse::class.java)

    /**
     * Android calls JavaScript-interface methods on a background thread, so the callback runs
     * there too. Malformed JSON throws instead of reaching the callback.
     */
    @JavascriptInterface
    @Throws(IOException::class)
    fun hbReport(jsonString: String) {
        callback(responseAdapter.fromJson(jsonString))
    }
}
