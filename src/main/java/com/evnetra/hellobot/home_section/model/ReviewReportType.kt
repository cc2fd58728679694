/*
 * The sealed hierarchy has exactly three subclasses, each storing the messageResId it is built
 * with; as classes, every use makes a new instance.
 */
package com.evnetra.hellobot.home_section.model

/**
 * 사용자 리뷰 신고 사유
 */
sealed class ReviewReportType(val messageResId: Int) {
    class Report(messageResId: Int) : ReviewReportType(messageResId)
    class SpamReport(messageResId: Int) : ReviewReportType(messageResId)
    class BadUser(messageResId: Int) : ReviewReportType(messageResId)
}
