/*
 * Shows one AmoonyangInfo in a RecyclerView row through data binding. The companion's creator
 * inflates AmoonyangInfoBinding into the parent without attaching it. bind(Any) casts the row data
 * and stores it in the binding's info variable. The diff callback lets a list differ match rows by
 * title and redraw a row only when equals reports a change.
 */
package app.home.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AmoonyangInfoBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import listener.ItemEventListener
import com.evnetra.hellobot.home.model.AmoonyangInfo

class AmoonyangViewHolder(private val binding: AmoonyangInfoBinding, event: ItemEventListener) : AutoBindViewHolder<Any>(binding.root, event) {

    private fun bindInfo(info: AmoonyangInfo) {
        binding.info = info

    }

    fun bind(item: AmoonyangInfo) = bindInfo(item)

    /**
     * Any data other than AmoonyangInfo fails the cast with a ClassCastException, so only
     * AmoonyangInfo rows may be routed to this holder.
     */
    override fun bind(data: Any) {
        bind(data as AmoonyangInfo)

    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AmoonyangInfo>() {
            // Two entries with the same title count as one item. A changed title is therefore seen
            // as a removal plus an insertion, not an update.
            override fun areItemsTheSame(oldItem: AmoonyangInfo, newItem: AmoonyangInfo): Boolean =
                oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: AmoonyangInfo, newItem: AmoonyangInfo): Boolean =
                oldItem == newItem
        }

        // The third argument is not needed to build this holder.
        private val CREATOR: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> AmoonyangViewHolder = { parent, event, _ ->
            AmoonyangViewHolder(
                AmoonyangInfoBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), event
            )
        }


        fun getDiffCallback(): DiffUtil.ItemCallback<AmoonyangInfo> = DIFF_CALLBACK
        fun getCreator(): (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> AmoonyangViewHolder = CREATOR
    }
}
