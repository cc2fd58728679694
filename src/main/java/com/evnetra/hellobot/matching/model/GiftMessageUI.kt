/*
 * A message display model that hides the profile and the timestamp.
 */
package com.evnetra.hellobot.matching.model

import com.evnetra.hellobot.matchingchat.model.Message

class GiftMessageUI(message: Message) : MessageUI(message) {
    init {
        isShowProfile = false
        isShowTime = false
    }
}
