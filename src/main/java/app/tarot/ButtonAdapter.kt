/*
 * Feeds a list of reply buttons into a RecyclerView and picks a plain, coin-priced or stop holder
 * for each item from its type and price. Coin holders report taps back through onClick. A remote
 * A/B option decides how paid buttons behave: either one tap selects and a second tap buys, or one
 * tap buys while the first coin button is preselected. The selected coin holder and its item are
 * kept in two fields, so the selection survives holder recycling.
 */
package app.tarot

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatbotAction
import com.evnetra.hellobot.chatroom.utils.ChatHandler
import app.audio.ChatScrollable
import app.databinding.NormalButtonItemBinding
import app.config.AppConfig
import app.ui.adapter.BaseRecyclerViewAdapter
import chatroom.holder.ButtonItemViewHolder
import chatroom.holder.ButtonViewHolder
import chatroom.holder.ChatStopButtonViewHolder
import chatroom.holder.CoinButtonViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.custom.ChatStopButton
import com.evnetra.hellobot.chatroom.model.ButtonData
import com.evnetra.hellobot.chatroom.model.ButtonItem
import com.evnetra.hellobot.chatroom.model.ButtonStop
import com.evnetra.hellobot.util.ABTests
import util.ChatUtils
import tracking.AnalyticsHub
import widget.ClearBackgroundView

class ButtonAdapter(
    private val buttonList: ArrayList<ButtonItem>,
    private val buttonHandler: ChatScrollable?,
    private val stopHandler: ChatHandler?,
    var listener: ButtonListener?,
    private val useNewStopView: Boolean,
) : RecyclerView.Adapter<ButtonViewHolder>(), CoinButtonViewHolder.ButtonClickListener {

    /**
     * Receives paid-button taps that should go ahead and spend; the adapter calls it only once its
     * own selection rules are met.
     */
    interface ButtonListener {
        fun onPaidButtonClick(data: ButtonData)
    }

    companion object {}

    /**
     * With the option set to False, the first tap on an unselected coin button only selects it,
     * and a tap on the selected one sends the purchase event and notifies the listener; with any
     * other option value a single tap does both.
     */
    override fun onClick(button: ButtonData, viewHolder: CoinButtonViewHolder) {
        if (AppConfig.seeContentByOneTouchPaidOption() == ABTests.SeeContentByOneTouchPaidOption.False) {
            if (viewHolder.isItemSelected()) {
                AnalyticsHub.instance().send(ChatbotAction.SelectReplyWithHeartAction(null, button, false))
                listener?.onPaidButtonClick(button)
            } else {
                selectButton(button, viewHolder)
            }
        } else {
            AnalyticsHub.instance().send(ChatbotAction.SelectReplyWithHeartAction(null, button, false))
            listener?.onPaidButtonClick(button)
        }
    }

    /**
     * The holder now showing the selected coin button; holders are reused for other rows, so
     * selectedItem is what identifies the selected data.
     */
    private var selectedHolder: CoinButtonViewHolder? = null

    /**
     * The selected ButtonItem, compared with each bound item so a recycled holder shows the right
     * state.
     */
    private var selectedItem: Any? = null

    /** The selected paid button's position, or RecyclerView.NO_POSITION when none is selected. */
    val selectedPosition: Int
        get() = selectedHolder?.bindingAdapterPosition ?: RecyclerView.NO_POSITION

    override fun getItemCount(): Int = buttonList.size

    /**
     * Type 2 for a ButtonStop, 1 for a ButtonData whose coin is above zero, and 0 otherwise; for
     * example coin = 3 gives 1 and a CoinButtonViewHolder. Any item that is not a ButtonStop must
     * be a ButtonData, or the cast throws.
     */
    override fun getItemViewType(position: Int): Int {
        buttonList[position].let {
            return when (it) {
                is ButtonStop -> 2
                else -> if ((it as ButtonData).coin > 0) 1 else 0
            }
        }
    }

    /**
     * Index of the first ButtonData with a positive coin, or -1 when there is none, because
     * indexOf is then given null.
     */
    fun findFirstCoinButtonIndex(): Int =
        buttonList.indexOf(buttonList.firstOrNull { it is ButtonData && it.coin > 0 })

    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        val item = buttonList[position]

        // Storing the item as the view tag lets setSelectedHolder recover it from the holder
        // alone.
        holder.itemView.tag = item

        holder.bind(item)

        if (AppConfig.seeContentByOneTouchPaidOption() == ABTests.SeeContentByOneTouchPaidOption.False) {
            // Keep selected state on item
            if (holder is CoinButtonViewHolder) {
                // Selection is recomputed from selectedItem on every bind; if this holder was the
                // selected one but now shows another item, the reference to it is dropped.
                val isSelected = selectedItem != null && selectedItem == item
                holder.setItemSelected(isSelected)
                if (isSelected) selectedHolder = holder
                else if (selectedHolder === holder) selectedHolder = null
            }
        } else {
            if (holder is CoinButtonViewHolder) {
                holder.applyUnselectedMargins()
                // In one-tap mode the first coin button is preselected after a 50 ms delay posted
                // on the view, so the selection runs after the bind pass rather than inside it.
                if (position == findFirstCoinButtonIndex()) {
                    holder.itemView.postDelayed({
                        selectButton(item as ButtonData, holder = holder)
                    }, 50L)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> {
                ButtonItemViewHolder(NormalButtonItemBinding.inflate(inflater, parent, false), listener)
            }

            1 -> {
                CoinButtonViewHolder(
                    inflater.inflate(R.layout.button_item_heart, parent, false),
                    this,
                    buttonHandler
                )
            }

            else -> {
                // Stop buttons are built in code rather than inflated, at a fixed 60 by 50 dp with
                // no margins.
                val chatStopButton = if (useNewStopView) {
                    ClearBackgroundView(parent.context)
                } else {
                    ChatStopButton(parent.context)
                }
                val height = ChatUtils.dpToPx(50f, parent.context).toInt()
                val width = ChatUtils.dpToPx(60f, parent.context).toInt()
                val params = RecyclerView.LayoutParams(width, height).apply {
                    setMargins(0, 0, 0, 0)
                }
                chatStopButton.layoutParams = params
                ChatStopButtonViewHolder(chatStopButton, stopHandler)
            }
        }
    }

    /**
     * Sets the selection from outside; the item is read from the tag set in onBindViewHolder, and
     * passing null clears both fields.
     */
    fun setSelectedHolder(holder: CoinButtonViewHolder?) {
        this.selectedHolder = holder
        this.selectedItem = holder?.itemView?.tag
    }

    /**
     * Marks the holder as selected and clears the previously selected one.
     */
    private fun selectButton(data: ButtonData, holder: CoinButtonViewHolder) {
        // Sends the selection event with true, marks the new holder and tells buttonHandler which
        // view was chosen. It then unmarks the previous holder before both fields are replaced.
        AnalyticsHub.instance().send(ChatbotAction.SelectReplyWithHeartAction(null, data, true))

        holder.setItemSelected(true)
        buttonHandler?.onButtonSelected(holder.itemView, data)
        selectedHolder?.setItemSelected(false)
        selectedHolder = holder
        selectedItem = data
    }
}
