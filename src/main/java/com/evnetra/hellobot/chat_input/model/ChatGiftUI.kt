/*
 * Mutable display properties for a gift: image, heart count, text, and start and end color codes.
 */
package com.evnetra.hellobot.chat_input.model

interface ChatGiftUI {
    var imageUrl: String
    var heart: Int
    var text: String
    var startColorCode: String
    var endColorCode: String
}
