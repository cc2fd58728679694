/*
 * Lists face-down tarot cards numbered 1 to count and handles picking one in two taps. The first
 * tap on a lowered card raises it by changing its margins, scrolls to it and remembers its holder.
 * A tap on a card that is already raised passes its number to the TarotListener. In the numbers
 * list a zero is a placeholder slot: bindHolder shows it as invisible and clicks ignore it.
 * clearSelection and bindHolder both reset the top margin, so a recycled view starts lowered.
 */
package app.tarot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.hellobot.R
import app.audio.TarotListener
import app.preference.ChatPreference
import resource.ResourceProvider

class TarotAdapter(
    provider: ResourceProvider,
    private val tarotPreference: ChatPreference,
    private val recyclerView: RecyclerView?,
    private val count: Int,
    private val listener: TarotListener
) : androidx.recyclerview.widget.RecyclerView.Adapter<TarotAdapter.TarotViewHolder>() {

    private val resources = provider.resources

    /**
     * Holds the card numbers in display order, with zero marking an empty slot; for a count of 3
     * it starts as [1, 2, 3].
     */
    private val numbers = ArrayList<Int>().apply {
        (1..count).forEach { add(it) }
    }

    override fun getItemCount() = numbers.size

    /**
     * The raised card, if any; clearSelection lowers it before another card is raised.
     */
    private var selectedHolder: TarotViewHolder? = null

    fun clearSelection() {
        selectedHolder?.let { holder ->
            val layoutParams =
                holder.backImage.layoutParams as? ConstraintLayout.LayoutParams
            // The safe cast gives null for layout params that are not ConstraintLayout params, and
            // those are left untouched.
            layoutParams?.setMargins(
                0,
                resources.getDimensionPixelSize(R.dimen.chat_tarot_margin_top_unselected),
                0,
                0
            )
            if (layoutParams != null) {
                holder.backImage.layoutParams = layoutParams
            }
        }
        selectedHolder = null
    }

    inner class TarotViewHolder(itemView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val backImage: ImageView = itemView.findViewById(R.id.tarot_back)
        val indexText: TextView = itemView.findViewById(R.id.tarot_index)

        init {
            backImage.setOnClickListener(this)
        }

        override fun onClick(view: View) {

            // adapterPosition is NO_POSITION (-1) while the holder is being laid out or removed.
            // getOrNull then gives null, which becomes 0 and is ignored like a placeholder.
            val tarot = numbers.getOrNull(adapterPosition) ?: 0

            if (tarot <= 0) {
                return
            }


            // A top offset greater than the selected margin means the card has not been raised
            // yet, so this tap raises it; otherwise the tap confirms the card.
            if (view.top > resources.getDimensionPixelSize(R.dimen.chat_tarot_margin_top_selected)) {
                clearSelection()
                recyclerView?.smoothScrollToPosition(adapterPosition)

                val layoutParams =
                    backImage.layoutParams as? ConstraintLayout.LayoutParams

                layoutParams?.setMargins(
                    0,
                    resources.getDimensionPixelSize(R.dimen.chat_tarot_margin_top_selected),
                    0,
                    resources.getDimensionPixelSize(R.dimen.chat_tarot_margin_bottom)
                )
                if (layoutParams != null) {
                    backImage.layoutParams = layoutParams
                }
                selectedHolder =
                    recyclerView?.findViewHolderForAdapterPosition(adapterPosition) as? TarotViewHolder
            } else {
                listener.onTarotSelected(tarot)
            }
        }

    }

    fun bindHolder(holder: TarotViewHolder, position: Int) {
        // Positions past the end of the list also give 0 and are drawn as empty slots.
        val number = numbers.getOrNull(position) ?: 0

        val layoutParams = holder.backImage.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.setMargins(
            0,
            resources.getDimensionPixelSize(R.dimen.chat_tarot_margin_top_unselected),
            0,
            0
        )
        if (layoutParams != null) {
            holder.backImage.layoutParams = layoutParams
        }

        // INVISIBLE keeps a placeholder's width in the row so the real cards stay in place, where
        // GONE would collapse it.
        if (number > 0) {
            // The number label's visibility is read from the preference on each bind.
            if (tarotPreference.isTarotIndexVisible()) {
                holder.indexText.visibility = View.VISIBLE
            } else {
                holder.indexText.visibility = View.GONE
            }
            holder.itemView.visibility = View.VISIBLE
            holder.indexText.text = number.toString()
        } else {
            holder.itemView.visibility = View.INVISIBLE
        }
    }

    override fun onBindViewHolder(holder: TarotViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TarotViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tarot_item, parent, false)
        return TarotViewHolder(view)
    }

    /**
     * Looks the card up by value rather than by position, because placeholders shift positions.
     * Zero, negative or absent numbers do nothing, so placeholders cannot be removed here.
     */
    fun removeNumber(number: Int) {
        if (number <= 0) {
            return
        }
        val index = numbers.indexOf(number)
        if (index < 0) {
            return
        }
        numbers.removeAt(index)
        notifyItemRemoved(index)
    }

    private var selectedPosition = 0

    fun addPlaceholders(count: Int) {
        selectedPosition = count

        // Empty slots: half at the front, half at the end
        repeat(count * 2) {
            if (it < count) {
                // Inserting at index 0 prepends: for a count of 2 and numbers [1, 2, 3], the list
                // becomes [0, 0, 1, 2, 3, 0, 0].
                numbers.add(0, 0)
            } else {
                numbers.add(0)
            }
        }
        // Both notifications run after all the inserts, so itemCount already includes them and
        // itemCount - count is the start of the trailing block (7 - 2 = 5 in the example above).
        notifyItemRangeInserted(0, count)
        notifyItemRangeInserted(itemCount - count, count)
    }
}
