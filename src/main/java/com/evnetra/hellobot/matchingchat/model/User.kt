/*
 * A user with id, type, name and profile URL; isMe compares id with seq.toString().
 */
package com.evnetra.hellobot.matchingchat.model

interface User {
    val id: String
    val type: UserType
    val name: String
    val profileUrl: String

    fun isMe(seq: Int): Boolean {
        return id == seq.toString()
    }
}
