package com.evnetra.hellobot.chatroom.model

/**
 * These are mutable report fields that CyroLixInfo copies.
 */
interface CyroLix {
    var title: String
    var imageUrl: String
    var fixedMenuSeq: Int
    var fixedMenuName: String
    var playDataSeq: Int
}
