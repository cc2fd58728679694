/*
 * Shows a set number of blank image views as tarot placeholders. setItemCount changes how many
 * there are and redraws the whole list, and binding does nothing.
 */
package app.tarot

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import chatroom.holder.TarotCardViewHolder

class PlaceholderAdapter : RecyclerView.Adapter<TarotCardViewHolder>() {

    fun bindPlaceholder(holder: TarotCardViewHolder, position: Int) {
        // Placeholders have nothing to bind
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TarotCardViewHolder {
        val view = AppCompatImageView(parent.context)
        return TarotCardViewHolder(view)
    }

    /**
     * Starts at one, so a new adapter shows a single blank card.
     */
    private var itemCount = 1

    fun setItemCount(count: Int) {
        itemCount = count
        notifyDataSetChanged()
    }

    override fun getItemCount() = itemCount

    override fun onBindViewHolder(holder: TarotCardViewHolder, position: Int) {
        bindPlaceholder(holder, position)
    }
}
