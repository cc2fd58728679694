/*
 * A chat item holding one Long date; equality and hashing use it.
 */
package com.evnetra.hellobot.matching.model

import item.ChatItem

data class MessageDate(val date: Long) : ChatItem
