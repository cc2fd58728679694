/*
 * Three callbacks on the report list. Opening and refunding take the same PurchasedReport, and
 * opening a product takes a ReportProduct.
 */
package app.report.listener

import com.evnetra.hellobot.report.model.PurchasedReport
import com.evnetra.hellobot.report.model.ReportProduct

/**
 * The actions of a chatbot's report list: open or refund a purchased report, open a report product.
 */
interface ReportListener {
    fun onOpenReport(report: PurchasedReport)

    fun onRefund(report: PurchasedReport)

    fun onOpenProduct(product: ReportProduct)
}
