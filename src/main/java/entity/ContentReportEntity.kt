/*
 * Implements ContentReport with mutable properties, so a stored report is used wherever a
 * ContentReport is expected.
 */
package entity

import com.evnetra.hellobot.chatroom.model.ContentReport

/**
 * A content report as stored in the content_reports table; id is given by the database.
 */
class ContentReportEntity(
    override var title: String,
    override var imageUrl: String,
    override var webviewUrl: String,
    override var isDeleted: Boolean
) : ContentReport {
    var id: Long = 0
}
