/*
 * Describes a reward type and round-trips it through a hand-built JSON string: toJsonString writes
 * the four FIELD_ keys, and fromJson reads them back.
 */
package co.vellezo.offerwall.data

import org.json.JSONObject

data class RewardType(
  var id: Int,
  var name: String,
  var priority: Int,
  var unit: String
) {
  fun isUnitOnly() = name == unit
  fun toJsonString() = "{\"$FIELD_ID\":$id,\"$FIELD_NAME\":\"$name\",\"$FIELD_PRIORITY\":$priority,\"$FIELD_UNIT\":\"$unit\"}"

  companion object {
    fun fromJson(jsonStr: String): RewardType? {
      val jsonObj = JSONObject(jsonStr)
      if (jsonObj.has(FIELD_ID) && jsonObj.has(FIELD_NAME) &&
        jsonObj.has(FIELD_PRIORITY) && jsonObj.has(FIELD_UNIT)) {
        return RewardType(
          jsonObj.getInt(FIELD_ID),
          jsonObj.getString(FIELD_NAME),
          jsonObj.getInt(FIELD_PRIORITY),
          jsonObj.getString(FIELD_UNIT)
        )
      }
      // Returns null when any of the four keys is absent, while malformed JSON throws from
      // JSONObject instead.
      return null
    }

    const val FIELD_ID = "id"
    const val FIELD_NAME = "name"
    const val FIELD_PRIORITY = "priority"
    const val FIELD_UNIT = "unit"
  }
}
