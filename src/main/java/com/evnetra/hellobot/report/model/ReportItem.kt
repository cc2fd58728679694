/*
 * These row types carry only a seq, and the subclass says which source to look it up in. Being
 * data classes, two rows of the same type compare equal when their seqs match.
 */
package com.evnetra.hellobot.report.model

/**
 * A row of a chatbot's report list; seq finds the row's data (the chatbot, a purchased report or a
 * report product) in the list's sources.
 */
interface ReportItem {
    val seq: Int
}

/** The list's header: the chatbot whose reports these are. */
data class ReportHeaderItem(override val seq: Int) : ReportItem

/** A report the user bought. */
data class PurchasedReportItem(override val seq: Int) : ReportItem

/** A report product on sale. */
data class ReportProductItem(override val seq: Int) : ReportItem
