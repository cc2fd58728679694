/*
 * Defines a relation report's title, image, fixed-menu and play-data fields, all readable and
 * writable.
 */
package com.evnetra.hellobot.chatroom.model

/**
 * These are mutable report fields that RelationReportInfo copies.
 */
interface RelationReport {
    var title: String
    var imageUrl: String
    var fixedMenuSeq: Int
    var fixedMenuName: String
    var playDataSeq: Int
}
