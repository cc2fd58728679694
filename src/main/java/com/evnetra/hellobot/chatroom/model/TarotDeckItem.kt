/*
 * Declares an empty class with no members or behavior.
 */
package com.evnetra.hellobot.chatroom.model

class TarotDeckItem
