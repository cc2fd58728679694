/*
 * Base holder for quick-matching rows whose subclasses supply a BaseQuickMatchingViewModel as
 * helper; unbind disposes its subscription, reset re-starts observation, and bind stores the item.
 */
package chat.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.matching.ui.BaseQuickMatchingViewModel
import com.evnetra.hellobot.matching.model.MatchingSelectable

abstract class MatchingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract val helper: BaseQuickMatchingViewModel
    fun unbind() {
        helper.disposeSubscription()
    }

    fun reset() {
        helper.observeSelection()
    }

    open fun bind(item: MatchingSelectable<*>) {
        helper.setSelectedItem(item)
    }
}
