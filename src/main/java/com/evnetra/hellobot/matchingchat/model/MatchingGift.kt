/*
 * Plain Gift implementation; every property is mutable, and isReceived defaults to false when
 * omitted.
 */
package com.evnetra.hellobot.matchingchat.model

class MatchingGift(
    override var text: String,
    override var imageUrl: String,
    override var animationUrl: String,
    override var heart: Int,
    override var startColorCode: String,
    override var endColorCode: String,
    override var isReceived: Boolean = false
) : Gift
