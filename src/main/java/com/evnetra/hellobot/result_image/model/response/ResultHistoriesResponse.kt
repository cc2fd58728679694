/*
 * Decodes a page of result histories: the storages array into histories, plus storageCount and
 * nextQuery. Each array entry is read as a string, reparsed into a JSONObject and decoded by a
 * fresh ResultHistory, and entries that fail are dropped.
 */
package com.evnetra.hellobot.result_image.model.response

import com.evnetra.hellobot.result_image.model.ResultHistory
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ResultHistoriesResponse  : JsonModel("Result Histories Response") {

    lateinit var histories: ArrayList<ResultHistory>

    /**
     * Stays -1 when the payload has no storageCount or its value cannot be read as an int.
     */
    var storageCount : Int = -1

    var nextQuery: String? = null

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            val storagesJson: String? = obj.optString("storages")
            val storages = ArrayList<ResultHistory>()
            // A parse or instantiation failure for one entry is printed and only that entry is
            // skipped; a storages value that is not an array leaves the list empty.
            if (storagesJson != null) {
                try {
                    val array = JSONArray(storagesJson)
                    for (i in 0 until array.length()) {
                        val historyJson: String? = array.optString(i)
                        val history: ResultHistory? = if (historyJson != null) {
                            try {
                                val historyObject = JSONObject(historyJson)
                                try {
                                    (ResultHistory::class.java.newInstance() as JsonModel).decode(historyObject) as? ResultHistory
                                } catch (e: ClassCastException) {
                                    e.printStackTrace()
                                    null
                                } catch (e: IllegalAccessException) {
                                    e.printStackTrace()
                                    null
                                } catch (e: InstantiationException) {
                                    e.printStackTrace()
                                    null
                                }
                            } catch (e: ClassCastException) {
                                e.printStackTrace()
                                null
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                null
                            }
                        } else {
                            null
                        }
                        // 목록 요소들이 null 인 경우 제외
                        if (history != null) {
                            storages.add(history)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // An empty list is still assigned, so after a successful decode histories is always
            // initialized.
            histories = storages
            storageCount = obj.optInt("storageCount", -1)

            // nextQuery stays null unless JsonParser.getValue returns a value for the key.
            nextQuery = JsonParser.getValue(String::class.java, obj, "nextQuery")
            end()
            return this
        } catch (e: JSONException) {
            // A JSONException reaching this level makes decode return null instead of this.
            error()
            e.printStackTrace()
        }
        return null
    }

}
