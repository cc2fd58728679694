/*
 * Turns a JSON response string into a ChatbotTrainingFlag by decoding its data object through the
 * JsonModel interface.
 */
package chatbot.training

import com.evnetra.hellobot.training.model.ChatbotTrainingFlag
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

object TrainingFlagJsonParser {

    fun parseTrainingFlag(json: String): ChatbotTrainingFlag {
        var flag: ChatbotTrainingFlag? = null

        try {
            val json = JSONObject(json)

            if (!json.isNull("data")) {
                // A new instance is made by reflection and decode is run on it; the as? cast gives
                // null instead of throwing if decode returns another type.
                flag = (ChatbotTrainingFlag::class.java.newInstance() as JsonModel)
                        .decode(json.getJSONObject("data")) as? ChatbotTrainingFlag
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

        // A null data field, a decode result of another type or any of the four caught exceptions
        // leaves flag null, so this !! throws NullPointerException, which the repository's Single
        // then reports as its error.
        return flag!!
    }
}
