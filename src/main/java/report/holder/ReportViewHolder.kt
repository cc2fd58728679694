/*
 * Base for report list rows. Each subclass supplies its own presenter, and bind hands the item to
 * that presenter. onAttached and onDetached pair each presenter subscription with a later dispose,
 * so the holder's owner calls them as a matched pair.
 */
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
     * Attaching subscribes the presenter and detaching disposes it.
     */
    fun onAttached() {
        presenter.subscribe()
    }

    fun onDetached() {
        presenter.dispose()
    }
}
