package com.evnetra.hellobot.result_image.model

import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import org.json.JSONException
import org.json.JSONObject

/**
 * [기능] 사용자의 결과이미지 보관소의 정보
 */
class ResultCollection : JsonModel("Result Collection"), ResultCollectionItem {
    /**
     * Companion Object
     */
    companion object {
        /** 이미지로 바로 보여주는 항목 수 (그 다음 항목은 남은 개수와 함께 표시) */
        private const val COLLECTION_MAGIC_NUMBER = 3
    }

    /** 보관소 고유번호 */
    var seq = 0

    /** 보관소의 이름 */
    lateinit var title: String

    /** 보관된 관계 수, 화면용 항목 목록, 전체 관계 수 */
    var collectedCount = 0
    /**
     * decode appends to this list and never clears it first.
     */
    var collectionItems = ArrayList<CollectionItem>()
    var relationCount = 0

    /**
     * [기능] 데이터 일치여부 체크
     * @param other 데이터
     * @return 데이터 일치 여부
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Compares exact runtime classes, so an instance of any other class never equals a
        // ResultCollection.
        if (other?.javaClass != javaClass) {
            return false
        }

        other as ResultCollection

        return when {
            seq != other.seq -> false
            title != other.title -> false
            collectionItems != other.collectionItems -> false
            relationCount != other.relationCount -> false
            else -> true
        }
    }

    /**
     * [기능] 데이터 일치여부 체크를 위한 해시코드 추출
     * @return 데이터 해시코드
     */
    override fun hashCode(): Int {
        return 31 * (31 * (31 * seq + title.hashCode()) + collectionItems.hashCode()) + relationCount
    }

    /**
     * [기능] 받아온 json 객체를 할당
     * @param obj 데이터 객체
     * @return JsonModel 객체
     */
    override fun decode(obj: JSONObject): JsonModel? {
        start()

        try {
            seq = obj.getInt("seq")
            title = obj.getString("title")

            // Every relation is parsed. relationCount counts all of them, while collectedCount
            // counts only those with storageCount above zero.
            val relations = JsonParser.parseValueFromString<MenuRelation>(obj.optString("menuRelations"))

            relationCount = relations.size

            val filteredRelations = relations.filter { it.storageCount > 0 }

            collectedCount = filteredRelations.size

            // Exactly four items are always appended. Slots at or beyond relationCount get
            // CollectionEmpty with the slot index; for example, 2 relations give image, image,
            // empty(2), empty(3).
            for (i in 0 until 4) {
                if (i >= relationCount) {
                    collectionItems.add(CollectionEmpty(i))
                    continue
                }

                when (i) {
                    in 0 until COLLECTION_MAGIC_NUMBER -> collectionItems.add(CollectionImage(relations[i]))

                    // The fourth slot carries relationCount - COLLECTION_MAGIC_NUMBER - 1; for
                    // example, 6 relations give a count of 2.
                    COLLECTION_MAGIC_NUMBER -> collectionItems.add(CollectionImageWithCount(relations[i], relationCount - COLLECTION_MAGIC_NUMBER - 1))
                }
            }

            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }

        return null
    }
}
