/*
 * Holds a carousel of slides, built either from stored values (with preview text used until slides
 * exist) or from JSON by decode. decode reads the ratio, parses the slides and rejects an empty
 * list. It then numbers each slide and passes it the shared width and height ratio. value and
 * storedValue both prefer the first slide's title; value falls back to previewText, and
 * storedValue falls back to an empty string.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.chatroom.model.CarouselSlideInfo
import com.evnetra.hellobot.chatroom.model.MessageSender
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class CarouselMessage() : MessageData("Carousel Message"), StorableMessage, ReferenceMessage, ChatbotMessage {
    override var sender: MessageSender? = null

    /**
     * Ratio parts that back width and height; they stay 1:1 until the constructor or decode sets
     * them.
     */
    private var widthOfRatio: Int = 1
    private var heightOfRatio: Int = 1

    override val width: Int
        get() = widthOfRatio

    override val height: Int
        get() = heightOfRatio

    override val expires: Long = 0

    override val linkUrl: String? = null

    override var referenceId: Long = 0

    override val referenceMessageId: Long
        get() = referenceId

    override val storedValue: String?
        get() = carouselSlides.firstOrNull()?.title ?: ""

    override val typeValue: String
        get() = type.value

    override val isBigImage: Boolean = false

    override val looping: Boolean = false

    /**
     * Starts empty, so a constructor-built message has no slides and value uses previewText.
     */
    var carouselSlides: List<CarouselSlideInfo> = mutableListOf()

    override var id: Long
        get() = seq
        set(value) {
            seq = value
        }

    private var previewText: String? = null

    override val value: String?
        get() = carouselSlides.firstOrNull()?.title ?: previewText

    override val duration: Int = 0

    constructor(
        seq: Long,
        referenceId: Long,
        text: String,
        createdAt: Date,
        sender: MessageSender?,
        widthOfRatio: Int,
        heightOfRatio: Int
    ) : this() {
        this.seq = seq
        this.referenceId = referenceId
        this.createdAt = createdAt
        this.sender = sender
        this.widthOfRatio = widthOfRatio
        this.heightOfRatio = heightOfRatio
        // Messages built from stored data are typed as Carousel.
        this.type = MessageType.Carousel
        this.typingSpeed = 0
        this.isEvaluable = false
        this.clusterKey = null
        this.previewText = text
    }

    override fun decode(obj: JSONObject): JsonModel? {
        super.decode(obj)?.let {
            try {
                widthOfRatio = obj.getInt("widthOfRatio")
                heightOfRatio = obj.getInt("heightOfRatio")

                carouselSlides = JsonParser.decode<CarouselSlideInfo>(obj.optString("slides"))
                // a carousel without slides is not shown
                if (carouselSlides.isEmpty()) {
                    // Returns null before end() is reached, so an empty carousel is dropped
                    // without calling error().
                    return null
                }

                // Each slide gets its list position (0, 1, 2 for three slides) and the same ratio
                // as the carousel, say 16:9.
                carouselSlides.forEachIndexed { index, slide ->
                    slide.let {
                        it.index = index
                        it.setRatio(widthOfRatio, heightOfRatio)
                    }
                }
            } catch (e: JSONException) {
                error()
                e.printStackTrace()
                return null
            }

            // end() is called only after every slide is set up; a JSONException above skips it.
            end()

            return this
        }

        return null
    }
}
