/*
 * A Message that also carries a MatchingGift and its target user id.
 */
package com.evnetra.hellobot.matchingchat.model

interface GiftMessage : Message {
    var targetUserId: String
    var gift: MatchingGift
}
