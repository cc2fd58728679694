package com.evnetra.hellobot.result_image.model

import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import org.json.JSONException
import org.json.JSONObject

/**
 * [기능] 결과이미지와 고정메뉴 간의 관계 모델
 */
class MenuRelation : JsonModel("Menu Relation") {
    /** 챗봇 고유번호 */
    var chatbotSeq = 0

    /** 고정메뉴 고유번호 */
    var fixedMenuSeq = 0

    /** 고정메뉴 이름 */
    lateinit var fixedMenuName: String

    /** 이미지 주소 */
    lateinit var imageUrl: String

    /** 보관된 개수 */
    var storageCount = 0

    /**
     * [기능] 데이터 일치여부 체크
     * @param other 데이터
     * @return 데이터 일치 여부
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is MenuRelation) {
            return false
        }

        return when {
            chatbotSeq != other.chatbotSeq -> false
            fixedMenuSeq != other.fixedMenuSeq -> false
            fixedMenuName != other.fixedMenuName -> false
            imageUrl != other.imageUrl -> false
            storageCount != other.storageCount -> false
            else -> true
        }
    }

    /**
     * [기능] 데이터 일치여부 체크를 위한 해시코드 추출
     * @return 데이터 해시코드
     */
    override fun hashCode(): Int {
        // Combines the same five fields that equals compares, so equal relations always produce
        // equal hash codes.
        return 31 * (31 * (31 * (31 * chatbotSeq + fixedMenuSeq) + fixedMenuName.hashCode()) + imageUrl.hashCode()) + storageCount
    }

    /**
     * [기능] 받아온 json 객체를 할당
     * @param obj 데이터 객체
     * @return JsonModel 객체
     */
    override fun decode(obj: JSONObject): JsonModel? {
        // start() opens the decode; end() runs only on success, error() only on JSONException, and
        // every failure path returns null.
        start()

        try {
            chatbotSeq = obj.getInt("chatbotSeq")
            fixedMenuSeq = obj.getInt("tordaVelSeq")
            imageUrl = obj.getString("imageUrl")
            storageCount = obj.getInt("storageCount")
            // The name is read from the nested "fixedMenu" object's "name" field; if that yields
            // null, decode returns null at once without calling end() or error().
            fixedMenuName = JsonParser.parseValue(String::class.java, obj.optString("tordaVel"), "name") ?: return null

            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }

        return null
    }
}
