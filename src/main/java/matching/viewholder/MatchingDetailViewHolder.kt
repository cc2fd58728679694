/*
 * Binds a MatchingDetail to an inflated invitation row and forwards row taps to a
 * MatchingClickListener. The companion supplies the factory that the list adapter uses to create
 * holders. It also supplies the DiffUtil callback that decides how list updates are animated.
 */
package matching.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MatchingInvitationItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.matching.model.MatchingDetail
import listener.ItemEventListener

class MatchingDetailViewHolder(
        private val binding: MatchingInvitationItemBinding,
        event: ItemEventListener
): AutoBindViewHolder<Any>(binding.root, event) {

    /**
     * The adapter's untyped bind is narrowed here, so an item that is not a MatchingDetail throws
     * ClassCastException.
     */
    override fun bind(item: Any) {
        bind(item as MatchingDetail)
    }

    fun bind(item: MatchingDetail) = item.let {
        bindItem(it)
    }


    private fun bindItem(detail: MatchingDetail) {
        binding.setMatchingDetail(detail)
        // The listener given at creation must implement MatchingClickListener, otherwise the cast
        // fails when the row is tapped.
        binding.rootLayout.setOnClickListener { (eventListener as MatchingClickListener).onDetailClick(detail) }
    }

    companion object {

        /**
         * The recycled view pool is ignored. attachToRoot is false because RecyclerView attaches
         * the row itself.
         */
        val viewHolderCreator: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> MatchingDetailViewHolder =
                { parent, event, _ ->
                    val binding = MatchingInvitationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    MatchingDetailViewHolder(binding, event)
                }

        val diffCallback = object : DiffUtil.ItemCallback<MatchingDetail>() {
            override fun areItemsTheSame(oldItem: MatchingDetail, newItem: MatchingDetail): Boolean {
                // The same matchingId with a changed matchingState counts as a different item, so
                // a state change is shown as remove plus insert rather than an in-place change.
                return oldItem.matchingId == newItem.matchingId && oldItem.matchingState == newItem.matchingState
            }

            override fun areContentsTheSame(oldItem: MatchingDetail, newItem: MatchingDetail): Boolean {
                // This relies on MatchingDetail's equals for content comparison.
                return oldItem == newItem
            }
        }

    }

    interface MatchingClickListener: ItemEventListener {
        fun onDetailClick(matchingDetail: MatchingDetail)
    }
}
