/*
 * Shows a button with a coin amount and tracks a selected state that shifts the row vertically.
 * Clicks reach the listener, together with this holder, only when the view's tag is ButtonData;
 * bind sets text and margin but does not set the tag. Selection moves a fixed 6dp margin:
 * unselected rows carry it on top, selected rows on the bottom.
 */
package chatroom.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audio.ChatScrollable
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.model.ButtonData
import com.evnetra.hellobot.chatroom.model.ButtonItem
import ui.window.dpToPx

class CoinButtonViewHolder(
    itemView: View,
    clickListener: ButtonClickListener?,
    private val listener: ChatScrollable?,
) : ButtonViewHolder(itemView) {

    private val buttonText: TextView = itemView.findViewById(R.id.button_text)
    private val coinText: TextView = itemView.findViewById(R.id.button_coin)
    private val verticalMargin = dpToPx(6f, itemView.context)

    init {
        itemView.setOnClickListener { view ->
            if (clickListener != null && view.tag is ButtonData) {
                clickListener.onClick(view.tag as ButtonData, this)
            }
        }
    }

    override fun bind(item: ButtonItem) {
        if (item !is ButtonData) {
            return
        }
        applyMargin(item)
        buttonText.text = item.text
        coinText.text = item.coin.toString()
    }

    /**
     * Sets the unselected layout without touching isSelected, so a later setItemSelected(false) on
     * a row that is not selected returns early.
     */
    fun applyUnselectedMargins() {
        (itemView.layoutParams as RecyclerView.LayoutParams).apply {
            topMargin = verticalMargin
            bottomMargin = 0
            itemView.layoutParams = this
        }
    }

    fun isItemSelected(): Boolean {
        return itemView.isSelected
    }

    fun setItemSelected(selected: Boolean) {
        // Margins are only rewritten when the state changes; selecting sets top 0 and bottom 6dp,
        // moving the gap from above the row to below it.
        if (isItemSelected() == selected) {
            return
        }
        itemView.isSelected = selected
        itemView.layoutParams.apply {
            (this as RecyclerView.LayoutParams).apply {
                if (selected) {
                    topMargin = 0
                    bottomMargin = verticalMargin
                } else {
                    topMargin = verticalMargin
                    bottomMargin = 0
                }
            }
            itemView.layoutParams = this
        }
    }

    interface ButtonClickListener {
        fun onClick(data: ButtonData, holder: CoinButtonViewHolder)
    }
}
