package report.holder

import android.view.View
import app.report.ui.ReportItemViewModel
import com.evnetra.hellobot.report.model.ReportItem
import androidx.recyclerview.widget.RecyclerView

abstract class ReportViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    abstract val presenter: ReportItemViewModel

    open fun bind(item: ReportItem) {
        presenter.setItem(item)
    }

    /**
     * Attaching disposes the presenter and detaching subscribes it.
     */
    fun onAttached() {
        presenter.dispose()
    }

    fun onDetached() {
        presenter.subscribe()
    }
}
