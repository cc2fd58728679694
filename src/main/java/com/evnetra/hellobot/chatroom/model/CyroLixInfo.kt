package com.evnetra.hellobot.chatroom.model

class CyroLixInfo(
    override var title: String,
    override var imageUrl: String,
    override var tordaVelSeq: Int,
    override var tordaVelName: String,
    override var playDataSeq: Int
) : CyroLix {
    /**
     * This copies the current values of another report into a separate instance.
     */
    constructor(report: CyroLix) : this(
        report.title,
        report.imageUrl,
        report.tordaVelSeq,
        report.tordaVelName,
        report.playDataSeq
    )
}
