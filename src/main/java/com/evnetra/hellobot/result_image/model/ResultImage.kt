/*
 * Holds one result image card: its ids, image address, text, size and referral reward, on top of
 * the chatbot and fixed-menu ids set through ChatbotSkillSeq. An instance is filled in one of four
 * ways: field by field, from a ResultImageStorage entry, from a Parcel through CREATOR, or from a
 * server JSONObject through decode, which lets the superclass decode its own part first.
 * writeToParcel and the Parcel constructor must keep the same field order, since a Parcel carries
 * no field names. isExpanded is left out of the Parcel, equals and hashCode, so it resets to false
 * after a Parcel round trip and never affects equality.
 */
package com.evnetra.hellobot.result_image.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.home_section.model.ChatbotSkillSeq
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import org.json.JSONException
import org.json.JSONObject

/**
 * [기능] 결과이미지 정보
 */
@JsonClass(generateAdapter = true)
open class ResultImage() : ChatbotSkillSeq("Result Image"), Parcelable, ResultImageCardItem {
    /**
     * Companion Object
     */
    companion object {
        /** Parcel에서 ResultImage를 만드는 Creator */
        @JvmField
        val CREATOR: Parcelable.Creator<ResultImage> = object : Parcelable.Creator<ResultImage> {
            /**
             * [기능] Parcel에서 객체 생성
             * @param source 데이터 원본
             * @return ResultImage 객체
             */
            override fun createFromParcel(source: Parcel): ResultImage {
                // This always builds a plain ResultImage, so a subclass written to a Parcel comes
                // back without its own extra fields.
                return ResultImage(source)
            }

            /**
             * [기능] 지정한 크기의 배열 생성
             * @param size 배열 크기
             * @return ResultImage 배열
             */
            override fun newArray(size: Int): Array<ResultImage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /** 이미지 주소 */
    var imageUrl = ""

    /** 제목 */
    var title = ""

    /** 설명 */
    var description = ""

    /** 웹뷰 주소 */
    var webviewUrl = ""

    /** 고유번호 */
    var seq = 0

    /** 결과이미지 고유번호 */
    var resultImageSeq = 0

    /** 이미지의 폭 */
    var width = 0

    /** 이미지의 높이 */
    var height = 0

    /** 고정메뉴 이름 */
    var fixedMenuName: String? = null

    /** 리퍼럴 보상 */
    var referralReward = 0

    /** Whether the chat shows the image opened out; kept on the device only, not parcelled. */
    var isExpanded = false

    /**
     * Constructor
     */
    constructor(
        seq: Int,
        chatbotSeq: Int,
        fixedMenuSeq: Int,
        resultImageSeq: Int,
        imageUrl: String,
        title: String,
        description: String,
        webviewUrl: String,
        fixedMenuName: String?,
        width: Int,
        height: Int,
        referralReward: Int
    ) : this() {
        this.seq = seq
        this.chatbotSeq = chatbotSeq
        this.fixedMenuSeq = fixedMenuSeq
        this.resultImageSeq = resultImageSeq
        this.imageUrl = imageUrl
        this.title = title
        this.description = description
        this.webviewUrl = webviewUrl
        this.width = width
        this.height = height
        this.fixedMenuName = fixedMenuName
        this.referralReward = referralReward
    }

    /**
     * Constructor
     */
    constructor(chatbotSeq: Int, fixedMenuSeq: Int, resultImageStorage: ResultImageStorage) : this() {
        // Width, height and fixedMenuName are not taken from the storage entry, so they stay at 0,
        // 0 and null.
        this.seq = resultImageStorage.seq
        this.chatbotSeq = chatbotSeq
        this.fixedMenuSeq = fixedMenuSeq
        this.resultImageSeq = resultImageStorage.resultImageSeq
        this.imageUrl = resultImageStorage.imageUrl
        this.title = resultImageStorage.title
        this.description = resultImageStorage.description
        this.webviewUrl = resultImageStorage.webviewUrl
        this.referralReward = resultImageStorage.referralReward
    }

    /**
     * Parcel에서 읽어오는 Constructor
     */
    constructor(source: Parcel) : this() {
        // Reads in exactly the order writeToParcel writes: the availability byte, seven ints, then
        // five strings. Moving one read shifts every later field.
        chatbotAvailable = source.readByte().toInt() != 0
        seq = source.readInt()
        chatbotSeq = source.readInt()
        fixedMenuSeq = source.readInt()
        resultImageSeq = source.readInt()
        width = source.readInt()
        height = source.readInt()
        referralReward = source.readInt()
        // readString can yield null, so the non-null text fields fall back to an empty string
        // while fixedMenuName keeps null.
        imageUrl = source.readString() ?: ""
        title = source.readString() ?: ""
        description = source.readString() ?: ""
        webviewUrl = source.readString() ?: ""
        fixedMenuName = source.readString()
    }

    /** 리퍼럴 보상이 있는지 여부를 확인 */
    val hasReferral
        get() = referralReward > 0

    /**
     * [기능] 데이터 일치여부 체크
     * @param other 데이터
     * @return 데이터 일치 여부
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Comparing exact classes means a ResultHistory never equals a plain ResultImage with the
        // same fields. It also keeps equals symmetric with ResultHistory's own override.
        if (javaClass != other?.javaClass) {
            return false
        }

        // Superclass fields are compared before the fields declared here.
        if (!super.equals(other)) {
            return false
        }

        other as ResultImage

        return when {
            seq != other.seq -> false
            resultImageSeq != other.resultImageSeq -> false
            imageUrl != other.imageUrl -> false
            title != other.title -> false
            referralReward != other.referralReward -> false
            description != other.description -> false
            webviewUrl != other.webviewUrl -> false
            width != other.width -> false
            height != other.height -> false
            fixedMenuName != other.fixedMenuName -> false
            else -> true
        }
    }

    /**
     * [기능] 데이터 일치여부 체크를 위한 해시코드 추출
     * @return 데이터 해시코드
     */
    override fun hashCode(): Int {
        // Starts from the superclass hash and folds in the same ten fields that equals compares,
        // each step being result times 31 plus the field's hash. For example, a superclass hash of
        // 1 and a seq of 2 give 33 after the first step.
        var result = super.hashCode()

        result = 31 * result + seq
        result = 31 * result + resultImageSeq
        result = 31 * result + referralReward
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + webviewUrl.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + (fixedMenuName?.hashCode() ?: 0)

        return result
    }

    /**
     * [기능] Parcel 내용 설명 플래그
     * @return 플래그 (없음)
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * [기능] 객체를 Parcel에 기록
     * @param dest 기록할 Parcel
     * @param flags 기록 플래그
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is stored as one byte, 1 for true and 0 for false, because it is read back
        // with readByte and compared with zero.
        dest.writeByte(if (chatbotAvailable) 1.toByte() else 0.toByte())
        dest.writeInt(seq)
        dest.writeInt(chatbotSeq)
        dest.writeInt(fixedMenuSeq)
        dest.writeInt(resultImageSeq)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeInt(referralReward)
        dest.writeString(imageUrl)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(webviewUrl)
        dest.writeString(fixedMenuName)
    }

    /**
     * [기능] 받아온 json 객체를 할당
     * @param obj 데이터 객체
     * @return JsonModel 객체
     */
    override fun decode(obj: JSONObject): JsonModel? {
        // Stops with null when the superclass decode fails, so no field here is touched on that
        // path.
        if (super.decode(obj) == null) {
            return null
        }

        try {
            // getInt and getString throw JSONException when a key is missing, which sends control
            // to the catch block and a null result. Fields set before the throw keep their new
            // values.
            resultImageSeq = obj.getInt("resultImageSeq")
            title = obj.getString("title")
            imageUrl = obj.getString("imageUrl")
            description = obj.getString("description")
            webviewUrl = obj.getString("webviewUrl")
            // Absent optional numbers become 0, which for referralReward makes hasReferral false.
            width = obj.optInt("width")
            height = obj.optInt("height")
            referralReward = obj.optInt("referralReward")
            // Read from the tordaVelName key into the nullable fixedMenuName.
            fixedMenuName = JsonParser.optValue(String::class.java, obj, "tordaVelName")

            // Unlike the catch path, success does not call end() here; ResultHistory.decode calls
            // end() after this returns.
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }

        return null
    }
}
