/*
 * Decodes a gift-sending response into a required HeartInfo under "heart" and a SpentHeart under
 * "spentHeart".
 */
package com.evnetra.hellobot.matching.model

import com.evnetra.hellobot.chatroom.model.SpentHeart
import com.evnetra.hellobot.heart.model.HeartInfo
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import org.json.JSONObject

class MatchingSendGift : JsonModel("Matching Send Gift") {

    lateinit var heartInfo: HeartInfo
    lateinit var spentHeart: SpentHeart

    override fun decode(obj: JSONObject): JsonModel? {
        // start() is paired with end() only when both objects are parsed.
        start()

        try {
            heartInfo = MessageParser.parseObject<HeartInfo>(
                    obj,
                    "heart"
            )
                    ?: return null

            spentHeart = MessageParser.parseObject<SpentHeart>(
                    obj,
                    "spentHeart"
            ) ?: SpentHeart()

        } catch (e: Exception) {
            error()
            e.printStackTrace()
            return null
        }

        end()
        return this
    }
}
