/*
 * Base holder for button rows: subclasses implement bind and may call applyMargin to set the left
 * margin by adapter position.
 */
package chatroom.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.hellobot.chatroom.model.ButtonItem
import com.evnetra.hellobot.chatroom.model.ButtonStop
import ui.window.dpToPx

abstract class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var leftMargin = 0

    protected fun applyMargin(item: ButtonItem) {
        val context = itemView.context
        // ButtonStop rows and views without a context keep their current left margin.
        if (context == null || item is ButtonStop) {
            return
        }
        // The row at adapter position 1 gets no left margin, every other row gets 4dp in pixels,
        // e.g. position 2 is offset by 4dp.
        leftMargin = if (adapterPosition == 1) {
            0
        } else {
            dpToPx(4f, context)
        }
        (itemView.layoutParams as RecyclerView.LayoutParams).apply {
            leftMargin = this@ButtonViewHolder.leftMargin
            itemView.layoutParams = this
        }
    }

    abstract fun bind(item: ButtonItem)
}
