/*
 * Birthday input message whose value is just its type's string value.
 */
package com.evnetra.hellobot.chatroom.model.message

class BirthDayMessage : InputMessageData("BirthDay") {
    public override val value: String
        get() = type.value
}
