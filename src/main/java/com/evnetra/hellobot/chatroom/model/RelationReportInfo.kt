/*
 * Holds the five relation report fields. The primary constructor takes them directly, and
 * RelationReportMessage.decode uses it. The secondary constructor reads the same fields from any
 * RelationReport.
 */
package com.evnetra.hellobot.chatroom.model

class RelationReportInfo(
    override var title: String,
    override var imageUrl: String,
    override var fixedMenuSeq: Int,
    override var fixedMenuName: String,
    override var playDataSeq: Int
) : RelationReport {
    /**
     * This copies the current values of another report into a separate instance.
     */
    constructor(report: RelationReport) : this(
        report.title,
        report.imageUrl,
        report.fixedMenuSeq,
        report.fixedMenuName,
        report.playDataSeq
    )
}
