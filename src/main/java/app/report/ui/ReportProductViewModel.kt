package app.report.ui

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.evnetra.hellobot.report.model.ReportProduct
import common.subject.SubjectPair
import app.report.listener.ReportListener
import source.ItemSource

/**
 * Report item view model for a report product that reads from the second subject of the shared
 * pair. The selected product fills the title, image and price fields, and confirming it opens the
 * product through the listener.
 */
class ReportProductViewModel constructor(
    private val listener: ReportListener,
    dataHolder: SubjectPair
) : ReportItemViewModel() {

    /**
     * Public
     */
    val title = ObservableField<String>()
    val imageUrl = ObservableField<String?>()
    val price = ObservableInt()

    /**
     * Delegating
     */
    override val dataSource: ItemSource = dataHolder.getSecondSubject()

    /**
     * Null clears the fields, while a value of another class throws on the cast.
     */
    override fun onSelected(value: Any?) {
        bindProduct(value as ReportProduct?)
    }

    fun bindProduct(product: ReportProduct?) {
        this.title.set(product?.title)
        this.imageUrl.set(product?.imageUrl)
        // A missing product or price shows 0.
        this.price.set(product?.price?: 0)
    }

    override fun onConfirm(value: Any) {
        val report = value as ReportProduct
        this.openProduct(report)
    }

    fun openProduct(report: ReportProduct) {
        listener.onOpenProduct(report)
    }

}
