/*
 * Holds the rows of a report list screen: a fixed header first, then purchased-report rows and
 * report-product rows built from a fetched response. loadReports fetches reports for the header's
 * seq and pushes the full purchased reports and products into the two subjects of the shared pair.
 * It then replaces items with the header plus one seq-only row per id. The report item view models
 * read the data for each seq from those subjects.
 */
package app.report.ui

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import app.common.util.updateListInPlace
import com.evnetra.hellobot.report.model.PurchasedReportItem
import com.evnetra.hellobot.report.model.ReportHeaderItem
import com.evnetra.hellobot.report.model.ReportProductItem
import com.evnetra.hellobot.report.model.response.ReportsResponse
import common.subject.SubjectPair
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import network.FallbackApiErrorObserver
import report.data.ReportDataSource
import timber.log.Timber

class ReportListViewModel constructor(
    private val api: ReportDataSource,
    private val dataHolder: SubjectPair,
    seq: Int
) : BaseObservable() {

    /**
     * Public
     */
    private val header = ReportHeaderItem(seq)
    val items: ObservableArrayList<Any> = ObservableArrayList()

    /**
     * Internals status
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        // The header is shown before any load finishes.
        items.add(header)
    }

    fun dispose() {
        compositeDisposable.dispose()
    }

    fun loadReports() {
        // Cancels an unfinished load so that an older response cannot overwrite a newer one.
        compositeDisposable.clear()

        val disposable = api.getReports(
            index = header.seq
        )
            .subscribeWith(object : FallbackApiErrorObserver<ReportsResponse>() {

                override fun onSuccess(response: ReportsResponse) {
                    dataHolder.getFirstSubject().onNext(response.purchasedReports)
                    dataHolder.getSecondSubject().onNext(response.reportProducts)

                    // For example, purchased seqs [3, 7] and product seqs [2] give the rows
                    // header, report 3, report 7, product 2.
                    val items = ArrayList<Any>()

                    items.add(this@ReportListViewModel.header)

                    val purchasedReportItems = response.purchasedReportSeqs.map {
                        PurchasedReportItem(
                            seq = it
                        )
                    }
                    items.addAll(purchasedReportItems)

                    val reportProductItems = response.reportProductSeqs.map {
                        ReportProductItem(
                            seq = it
                        )
                    }
                    items.addAll(reportProductItems)

                    this@ReportListViewModel.items.updateListInPlace(items)
                }

                override fun onError(error: String) {
                    Timber.e(error)
                }
            })
        compositeDisposable += disposable
    }


}
