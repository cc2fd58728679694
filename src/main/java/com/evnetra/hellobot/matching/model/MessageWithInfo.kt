/*
 * A chat item with mutable flags for showing the profile and the time.
 */
package com.evnetra.hellobot.matching.model

import item.ChatItem

interface MessageWithInfo : ChatItem {
    var isShowProfile: Boolean
    var isShowTime: Boolean
}
