/*
 * Mutable gift description: display text, media URLs, heart count, colors and received flag.
 */
package com.evnetra.hellobot.matchingchat.model

interface Gift {
    var text: String
    var imageUrl: String
    var animationUrl: String
    var heart: Int

    var startColorCode: String
    var endColorCode: String

    var isReceived: Boolean
}
