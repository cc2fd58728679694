/*
 * Has the same simple name as the interface it implements; its fields are mutable and id starts at
 * 0.
 */
package model

import com.evnetra.hellobot.chatroom.model.RelationReport

/**
 * A relation report as stored in the relation_reports table; id is given by the database.
 */
class RelationReport(
    override var title: String,
    override var imageUrl: String,
    override var fixedMenuSeq: Int,
    override var fixedMenuName: String,
    override var playDataSeq: Int
) : RelationReport {
    var id: Long = 0
}
