/*
 * Concrete ContentReport whose properties stay mutable; isDeleted defaults to false.
 */
package com.evnetra.hellobot.chatroom.model

import androidx.compose.runtime.Stable

@Stable
class ContentReportInfo(
    override var title: String,
    override var imageUrl: String,
    override var webviewUrl: String,
    override var isDeleted: Boolean = false,
) : ContentReport {
    /**
     * Copies all four values from any ContentReport, including isDeleted.
     */
    constructor(report: ContentReport) : this(report.title, report.imageUrl, report.webviewUrl, report.isDeleted)
}
