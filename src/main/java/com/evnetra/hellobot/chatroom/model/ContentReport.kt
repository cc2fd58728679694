/*
 * Mutable contract for a report's title, image URL, webview URL and deleted flag.
 */
package com.evnetra.hellobot.chatroom.model

interface ContentReport {
    var title: String
    var imageUrl: String
    var webviewUrl: String
    var isDeleted: Boolean
}
