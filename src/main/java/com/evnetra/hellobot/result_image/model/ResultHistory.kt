package com.evnetra.hellobot.result_image.model

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

/**
 * [기능] 단순 결과전송 이력
 */
class ResultHistory : ResultImage(), ResultHistoryItem {
    /** 대표 이력 여부 */
    var isMain = false

    /**
     * [기능] 데이터 일치여부 체크
     * @param other 데이터
     * @return 데이터 일치 여부
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ResultHistory) {
            return false
        }

        // super.equals already checks that both objects have the same class and compares all
        // ResultImage fields, including seq; this adds isMain on top.
        return if (!super.equals(other)) {
            false
        } else {
            when {
                seq != other.seq -> false
                isMain != other.isMain -> false
                else -> true
            }
        }
    }

    /**
     * [기능] 데이터 일치여부 체크를 위한 해시코드 추출
     * @return 데이터 해시코드
     */
    override fun hashCode(): Int {
        return 31 * (31 * super.hashCode() + seq) + isMain.hashCode()
    }

    /**
     * [기능] 받아온 json 객체를 할당
     * @param obj 데이터 객체
     * @return JsonModel 객체
     */
    override fun decode(obj: JSONObject): JsonModel? {
        // The parent decode fills the shared fields and a null from it is passed straight on.
        // end() is called here because ResultImage.decode never calls it.
        if (super.decode(obj) == null) {
            return null
        }

        try {
            seq = obj.getInt("seq")
            // A missing "isMain" counts as false.
            isMain = obj.optBoolean("isMain", false)

            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }

        return null
    }
}
