/*
 * Models one carousel slide, built either by decoding JSON or by copying another CarouselSlide
 * with a given image ratio. Title and prices are computed when read: for skill slides, the
 * attached skill's name and prices take precedence, and the stored title and price info are the
 * fallbacks. decode fills the slide's own fields first. It then stamps each parsed button with
 * those values, so the button pass depends on the fields already being set. equals and hashCode
 * compare the stored fields plus the ratio string, leaving out index.
 */
package com.evnetra.hellobot.chatroom.model

import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import org.json.JSONException
import org.json.JSONObject

class CarouselSlideInfo() : JsonModel("Carousel"), CarouselSlide {

    /**
     * Consulted only when type is Skill; neither decode nor the copy constructor assigns it, so it
     * must be set separately.
     */
    var skill: RunnableSkill? = null
    /**
     * Set by decode; it must be assigned before equals or hashCode run, because reading an
     * unassigned lateinit property throws.
     */
    lateinit var buttons: List<CarouselSlideButtonInfo>
    override var chatbotSeq: Int = 0
    override var fixedMenuSeq: Int = 0
    /**
     * Starts at -1 and takes no part in equals or hashCode.
     */
    override var index: Int = -1

    override lateinit var type: CarouselSlideType
    private lateinit var titleValue: String
    /**
     * For a Skill slide whose skill gives a name, that name replaces the stored titleValue; every
     * other case returns titleValue.
     */
    override val title: String
        get() = if (type == CarouselSlideType.Skill) skill?.name ?: titleValue else titleValue
    override lateinit var imageUrl: String
    override var seq: Int = 0
    var widthOfRatio: Int = 1
    var heightOfRatio: Int = 1
    override var subText: String? = null
    private var priceInfo: CarouselSlidePrice? = null

    override val priceType: CarouselSlidePriceType?
        get() = priceInfo?.priceType
    /**
     * Falls back from the skill's price to the price info and then to 0. For example, a Skill
     * slide with no skill and a priceInfo priceValue of 500 yields 500, and a General slide with
     * no priceInfo yields 0.
     */
    override val priceValue: Int
        get() = if (type == CarouselSlideType.Skill) skill?.price ?: priceInfo?.priceValue ?: 0 else priceInfo?.priceValue ?: 0
    /**
     * Uses the same fallback chain as priceValue, applied to the discounted amount.
     */
    override val discountPriceValue: Int
        get() = if (type == CarouselSlideType.Skill) skill?.discountPrice ?: priceInfo?.discountPriceValue ?: 0 else priceInfo?.discountPriceValue ?: 0
    // A skill that is free today or part of a package costs nothing
    val currentPriceValue: Int
        get() = if (type == CarouselSlideType.Skill && (skill?.isFreeToday ?: false || skill?.isInPackage ?: false)) {
            0
        } else {
            // For example, a General slide whose priceInfo has priceValue 1000 and
            // discountPriceValue 800 yields 800.
            discountPriceValue
        }
    override val currency: String?
        get() = priceInfo?.currency
    /**
     * Formatted as width:height, so the defaults give 1:1.
     */
    val imageRatio: String
        get() = "$widthOfRatio:$heightOfRatio"
    /**
     * Depends only on whether priceInfo is present, not on its amount, so a price of 0 is still
     * shown.
     */
    val isShowPrice: Boolean
        get() = priceInfo != null

    /**
     * Copies another slide's display fields with a new ratio. The source slide itself becomes
     * priceInfo, so the price getters read through it. A missing imageUrl or title becomes an
     * empty string.
     */
    constructor(carouselSlide: CarouselSlide, widthOfRatio: Int, heightOfRatio: Int) : this() {
        this.index = carouselSlide.index
        this.seq = carouselSlide.seq
        this.type = carouselSlide.type
        this.imageUrl = carouselSlide.imageUrl ?: ""
        this.titleValue = carouselSlide.title ?: ""
        this.subText = carouselSlide.subText
        this.chatbotSeq = carouselSlide.chatbotSeq
        this.fixedMenuSeq = carouselSlide.fixedMenuSeq
        this.priceInfo = carouselSlide
        this.widthOfRatio = widthOfRatio
        this.heightOfRatio = heightOfRatio
    }

    fun setRatio(widthOfRatio: Int, heightOfRatio: Int) {
        this.widthOfRatio = widthOfRatio
        this.heightOfRatio = heightOfRatio
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CarouselSlideInfo

        if (seq != other.seq) return false
        if (type != other.type) return false
        if (titleValue != other.titleValue) return false
        if (imageUrl != other.imageUrl) return false
        // Width and height are compared through their combined ratio string.
        if (imageRatio != other.imageRatio) return false
        if (buttons != other.buttons) return false
        if (subText != other.subText) return false
        if (chatbotSeq != other.chatbotSeq) return false
        if (fixedMenuSeq != other.fixedMenuSeq) return false
        if (priceInfo != other.priceInfo) return false
        if (skill != other.skill) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, so equal slides hash equally.
     */
    override fun hashCode(): Int {
        var result = seq
        result = 31 * result + type.hashCode()
        result = 31 * result + titleValue.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + imageRatio.hashCode()
        result = 31 * result + buttons.hashCode()
        result = 31 * result + (subText?.hashCode() ?: 0)
        result = 31 * result + chatbotSeq
        result = 31 * result + fixedMenuSeq
        result = 31 * result + (priceInfo?.hashCode() ?: 0)
        result = 31 * result + (skill?.hashCode() ?: 0)
        return result
    }

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            // An unknown type string returns null at once, before end() or error() is called.
            type = CarouselSlideType.getValue(obj.getString("type")) ?: return null
            seq = obj.getInt("seq")
            // A missing seq, title or imageUrl throws JSONException, which is handled below;
            // fields assigned earlier stay set on this object.
            titleValue = obj.getString("title")
            imageUrl = obj.getString("imageUrl")
            subText = MessageParser.getValue<String>(String::class.java, obj, "subText")
            chatbotSeq = obj.optInt("chatbotSeq", 0)
            // Read from the tordaVelSeq key, defaulting to 0 when absent.
            fixedMenuSeq = obj.optInt("tordaVelSeq", 0)
            // optString gives an empty string for a missing key and the text of a nested object
            // otherwise. JSONObject rejects the empty string with JSONException, which is caught,
            // so the slide ends up with no price and isShowPrice is false.
            val info = obj.optString("priceInfo").let {
                try {
                    // as? turns a result of any other type into null instead of throwing.
                    it?.run { MessageParser.createObject(CarouselSlidePriceInfo::class.java, JSONObject(this)) as? CarouselSlidePriceInfo }
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                    null
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
            }
            priceInfo = info
            buttons = MessageParser.parseObjectArray<CarouselSlideButtonInfo>(
                    obj.optString("buttons"), CarouselSlideButtonInfo::class.java)

            // Runs after seq, chatbotSeq and fixedMenuSeq are set, so each button receives this
            // slide's values along with its list position; Block buttons keep their own
            // chatbotSeq.
            buttons.forEachIndexed { index, info ->
                info.index = index
                info.slideSeq = seq
                info.fixedMenuSeq = fixedMenuSeq
                if (info.type != CarouselSlideButtonType.Block) {
                    info.chatbotSeq = chatbotSeq
                }
            }
            end()
            return this
        } catch (e: JSONException) {
            // Reached when a required key is missing or has the wrong type; the method then
            // returns null.
            error()
            e.printStackTrace()
        }
        return null
    }
}
