/*
 * A single-callback contract for the chat screen's back action.
 */
package com.evnetra.hellobot.chatroom.utils

/**
 * The chat screen's back action: the stop button (and a sheet closed by back) leave the running
 * skill.
 */
interface ChatHandler {
    fun onBackKeyPressed()
}
