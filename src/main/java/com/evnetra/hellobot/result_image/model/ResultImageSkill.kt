/*
 * Decodes a purchasable skill entry from an org.json object into this RunnableSkill, using
 * JsonModel's start, end and error hooks around the parse.
 */
package com.evnetra.hellobot.result_image.model

import com.evnetra.hellobot.chatroom.model.RunnableSkill
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

class ResultImageSkill: JsonModel("Result Image Skill"), RunnableSkill {
  override var seq: Int = 0
  override lateinit var name: String
  override var price: Int = 0
  override var discountPrice: Int = 0
  override var isFreeToday: Boolean = false
  override var isPremiumSkill: Boolean = false
  override var isShowAd: Boolean = false
  override var isInPackage: Boolean = false

  /**
   * Any missing or mistyped required key makes a get call throw JSONException. In that case decode
   * returns null after error() instead of this, and fields assigned before the failure keep their
   * new values.
   */
  override fun decode(obj: JSONObject): JsonModel? {
    start()
    return try {
      seq = obj.getInt("seq")
      name = obj.getString("name")
      price = obj.getInt("price")
      // Falls back to price when the key is absent; for example, a price of 300 with no
      // discountPrice gives a discountPrice of 300.
      discountPrice = obj.optInt("discountPrice", price)
      isFreeToday = obj.getBoolean("freeToday")
      isShowAd = obj.getBoolean("isShowAd")
      isInPackage = obj.getBoolean("isInPackage")
      end()
      this
    } catch (jsonException: JSONException) {
      error()
      jsonException.printStackTrace()
      null
    }
  }
}
