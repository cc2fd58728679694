/*
 * Shows a fixed card-back cell. Each holder sizes its image view from the tarot width and height
 * dimensions and sets the select-card drawable once, leaving nothing to bind per item.
 */
package chatroom.holder

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.hellobot.R

class TarotCardViewHolder(itemView: AppCompatImageView) : RecyclerView.ViewHolder(itemView) {
    init {
        // The size is applied only when a context with resources is available.
        itemView.context?.resources?.let {
            itemView.layoutParams =
                RecyclerView.LayoutParams(
                    it.getDimensionPixelSize(R.dimen.chat_tarot_width),
                    it.getDimensionPixelSize(R.dimen.chat_tarot_height),
                )
        }

        itemView.setImageResource(R.drawable.img_tarotcard_select)
    }
}
