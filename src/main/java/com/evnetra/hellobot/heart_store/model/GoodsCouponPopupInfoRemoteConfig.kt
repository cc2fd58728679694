/*
 * Popup text decoded from JSON, with all four keys required.
 */
package com.evnetra.hellobot.heart_store.model

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONObject

class GoodsCouponPopupInfoRemoteConfig : JsonModel("Goods Coupon Popup Info Remoote Config") {
    lateinit var title: String
    lateinit var privacyPolicyAgreeText: String
    lateinit var privacyRegisterThirdPartyAgreeText: String
    lateinit var bottomGuide: String

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            title = obj.getString("title")
            privacyPolicyAgreeText = obj.getString("privacyPolicyAgreeText")
            privacyRegisterThirdPartyAgreeText = obj.getString("privacyRegisterThirdPartyAgreeText")
            bottomGuide = obj.getString("bottomGuide")
        } catch (e: Exception) {
            error()
            e.printStackTrace()
            return null
        }
        end()
        return this
    }
}
