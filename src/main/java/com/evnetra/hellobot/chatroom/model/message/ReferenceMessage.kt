/*
 * A message that points to another record by a readable and writable Long id.
 */
package com.evnetra.hellobot.chatroom.model.message

interface ReferenceMessage {
    var referenceId: Long
}
