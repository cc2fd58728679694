/*
 * Holds an access token and a refresh token read from JSON.
 */
package com.evnetra.hellobot.user.model

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONObject

class TokenInfo() : JsonModel("Token Info") {

  lateinit var accessToken: String
  lateinit var refreshToken: String

  /**
   * Both keys must be strings; if either one fails, error is called and null is returned.
   */
  override fun decode(obj: JSONObject): JsonModel? {
    start()
    try {
      accessToken = obj.getString("accessToken")
      refreshToken = obj.getString("refreshToken")
      end()
      return this
    } catch (e: Exception) {
      e.printStackTrace()
      error()
    }
    return null
  }
}
