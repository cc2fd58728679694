/*
 * Holds one carousel slide button, filled in one of three ways: by copying another
 * CarouselSlideButton, by copying a stored entity, or by decoding JSON. The copy constructors take
 * every field as is, except that a missing entity title is replaced by an empty string.
 */
package com.evnetra.hellobot.chatroom.model

import app.carousel.model.CarouselSlideButtonEntity
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import org.json.JSONException
import org.json.JSONObject

class CarouselSlideButtonInfo(): JsonModel("Carousel Slide Button"), CarouselSlideButton {

	override var index: Int = 0
	override var slideSeq: Int = 0
	override lateinit var type: CarouselSlideButtonType
	override var linkUrl: String? = null
	override var blockSeq: Int = 0
	override var fixedMenuSeq: Int = 0
	override lateinit var title: String
	override var chatbotSeq: Int = 0

	constructor(carouselSlideButton: CarouselSlideButton) : this() {
		index = carouselSlideButton.index
		slideSeq = carouselSlideButton.slideSeq
		type = carouselSlideButton.type
		title = carouselSlideButton.title
		linkUrl = carouselSlideButton.linkUrl
		chatbotSeq = carouselSlideButton.chatbotSeq
		blockSeq = carouselSlideButton.blockSeq
		fixedMenuSeq = carouselSlideButton.fixedMenuSeq
	}

	/** A button as stored in carousel_slide_buttons, whose title may be missing. */
	constructor(button: CarouselSlideButtonEntity) : this() {
		index = button.index
		slideSeq = button.slideSeq
		type = button.type
		title = button.title ?: ""
		linkUrl = button.linkUrl
		chatbotSeq = button.chatbotSeq
		blockSeq = button.blockSeq
		fixedMenuSeq = button.fixedMenuSeq
	}

	override fun decode(obj: JSONObject): JsonModel? {
		start()
		try {
			// An unknown type string returns null before end() is reached, as do the Block checks
			// below.
			type = CarouselSlideButtonType.getValue(obj.getString("type")) ?: return null
			title = obj.getString("title")
			linkUrl = MessageParser.getValue(String::class.java, obj, "linkUrl") as String?
			blockSeq = obj.optInt("blockSeq", 0)
			// Block buttons must name a positive chatbotSeq and blockSeq; a missing blockSeq
			// defaults to 0 and rejects the button.
			if (type == CarouselSlideButtonType.Block) {
				chatbotSeq = obj.getInt("chatbotSeq")
				if (chatbotSeq <= 0 || blockSeq <= 0) {
					return null
				}
			}
			// decode does not read index, slideSeq or fixedMenuSeq, so they keep their prior
			// values.
			end()
		} catch (e: JSONException) {
			error()
			e.printStackTrace()
			return null
		}
		return this
	}
}
