package com.evnetra.hellobot.chatroom.model

/**
 * An item of the chat room's button row: a ButtonData answer or the ButtonStop in front.
 */
interface ButtonItem
