/*
 * Holds a gift's display text, image URL, heart count, two color codes and received flag as a
 * ChatGiftUI, built from explicit values or from a ChatGiftEntity.
 */
package com.evnetra.hellobot.matching.model

import entity.ChatGiftEntity
import com.evnetra.hellobot.chat_input.model.ChatGiftUI

class MatchingGiftUI(
    override var text: String,
    override var imageUrl: String,
    override var heart: Int,
    override var startColorCode: String,
    override var endColorCode: String,
    val isReceive: Boolean
) : ChatGiftUI {

    /**
     * The caller supplies the text, and the entity supplies the other five values; isReceive takes
     * entity.isReceived.
     */
    constructor(text: String, entity: ChatGiftEntity) : this(
        text,
        entity.imageUrl,
        entity.heart,
        entity.startColorCode,
        entity.endColorCode,
        entity.isReceived
    )
}
