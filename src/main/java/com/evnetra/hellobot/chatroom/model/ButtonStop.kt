package com.evnetra.hellobot.chatroom.model

/**
 * The stop button at the head of the button row; rightMargin (px) centres the answers after it.
 */
class ButtonStop(var rightMargin: Int) : ButtonItem
