/*
 * Decodes a stored result image record from an org.json object and gives it value equality based
 * on its decoded content.
 */
package com.evnetra.hellobot.result_image.model

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

class ResultImageStorage: JsonModel("Storage") {
  var seq = 0
  var resultImageSeq = 0
  lateinit var imageUrl: String
  lateinit var title: String
  lateinit var description: String
  var isMain = false
  lateinit var webviewUrl: String
  var referralReward = 0

  /**
   * Returns this after end() on success. On any JSONException it calls error() and returns null,
   * leaving any fields already assigned in place.
   */
  override fun decode(obj: JSONObject): JsonModel? {
    start()
    return try {
      seq = obj.getInt("seq")
      resultImageSeq = obj.getInt("resultImageSeq")
      title = obj.getString("title")
      imageUrl = obj.getString("imageUrl")
      description = obj.getString("description")
      webviewUrl = obj.getString("webviewUrl")
      isMain = obj.getBoolean("isMain")
      // This is the only optional key: an absent referralReward becomes 0 instead of failing the
      // decode.
      referralReward = obj.optInt("referralReward")
      end()
      this
    } catch (jsonException: JSONException) {
      error()
      jsonException.printStackTrace()
      null
    }
  }

  /**
   * referralReward is left out of equality, and hashCode leaves it out too, so equal objects
   * always hash the same. Both methods read the lateinit string fields, so calling either before a
   * successful decode throws UninitializedPropertyAccessException.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResultImageStorage) return false
    if (seq != other.seq) return false
    if (resultImageSeq != other.resultImageSeq) return false
    if (imageUrl != other.imageUrl) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (isMain != other.isMain) return false
    if (webviewUrl != other.webviewUrl) return false
    return true
  }

  override fun hashCode(): Int {
    var result = seq
    result = 31 * result + resultImageSeq
    result = 31 * result + imageUrl.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + description.hashCode()
    result = 31 * result + isMain.hashCode()
    result = 31 * result + webviewUrl.hashCode()
    return result
  }
}
