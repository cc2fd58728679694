/*
 * Read-only embeddedUrl plus a writable load flag and preview fields for messages that carry a
 * link.
 */
package com.evnetra.hellobot.chatroom.model.message

/**
 * A text message that may embed a link, with the link's preview (title and image) once loaded.
 */
interface MetadataMessage {
    val embeddedUrl: String?
    var isLoaded: Boolean
    var metadataTitle: String?
    var metadataImageUrl: String?
}
