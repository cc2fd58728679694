/*
 * A chat item that carries only an integer dimenId.
 */
package com.evnetra.hellobot.matching.model

import item.ChatItem

class MessageBlank(val dimenId: Int) : ChatItem {

}
