package com.evnetra.hellobot.chatroom.model

class CyroLixInfo(
    override var title: String,
    override var imageUrl: String,
    override var fixedMenuSeq: Int,
    override var fixedMenuName: String,
    override var playDataSeq: Int
) : CyroLix {
    /**
     * This copies the current values of another report into a separate instance.
     */
    constructor(report: CyroLix) : this(
        report.title,
        report.imageUrl,
        report.fixedMenuSeq,
        report.fixedMenuName,
        report.playDataSeq
    )
}
