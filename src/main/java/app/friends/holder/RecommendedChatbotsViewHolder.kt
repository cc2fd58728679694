/*
 * Shows a horizontal strip of recommended chatbots inside one row of the outer list. The row's
 * item is a RecommendedChatbots whose chatbots go to the binding, while an inner RecyclerView uses
 * an adapter built from ChatbotDataViewHolder's creator and diff callback. That adapter is created
 * lazily once per holder and attached only on the first bind. The event listener given to this
 * holder is passed on to the inner adapter.
 */
package app.friends.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecommendedChatbotItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.friends.model.FriendTabUiItem
import adapter.AdapterBuilder
import adapter.AdapterFactory
import listener.ItemEventListener

class RecommendedChatbotsViewHolder(
    private val binding: RecommendedChatbotItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event) {

    companion object {
        fun getCreator() = CREATOR

        fun getDiffCallback() = DIFF_CALLBACK

        private val CREATOR: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> RecommendedChatbotsViewHolder =
            { parent, event, _ ->
                RecommendedChatbotsViewHolder(
                    RecommendedChatbotItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    event
                )
            }

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FriendTabUiItem.RecommendedChatbots>() {
            // zip stops at the shorter list, so old seqs [1, 2, 3] against new [1, 2] still count
            // as the same item, and two empty lists match; the length change is then caught by
            // areContentsTheSame.
            override fun areItemsTheSame(
                oldItem: FriendTabUiItem.RecommendedChatbots,
                newItem: FriendTabUiItem.RecommendedChatbots
            ): Boolean {
                // Same item when every paired chatbot has the same seq
                return oldItem.chatbots.zip(newItem.chatbots).all {
                    it.first.seq == it.second.seq
                }
            }

            override fun areContentsTheSame(
                oldItem: FriendTabUiItem.RecommendedChatbots,
                newItem: FriendTabUiItem.RecommendedChatbots
            ): Boolean {
                // Whole-item equality, chatbot list included, decides whether the strip is
                // rebound.
                return oldItem == newItem
            }
        }
    }

    override fun bind(item: Any?) = bind(item as FriendTabUiItem.RecommendedChatbots)

    /**
     * Built on first access and kept for the holder's lifetime, so one inner adapter serves every
     * outer row this holder is recycled into.
     */
    private val adapter by lazy {
        AdapterFactory.create(
            AdapterBuilder()
                .add(
                    ChatbotData::class,
                    ChatbotDataViewHolder.getDiffCallback(),
                    event,
                    ChatbotDataViewHolder.getCreator()
                )
        )
    }

    fun bind(item: FriendTabUiItem.RecommendedChatbots) {
        // The chatbots go to the binding; this method does not hand them to the adapter itself.
        binding.items = item.chatbots
        binding.recyclerView.run {
            // Inside run the bare name means the RecyclerView's own adapter, not the holder's lazy
            // field, so this is true only on the first bind; later binds keep the existing layout
            // manager and adapter.
            if(adapter == null) {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                // The qualified this picks the holder's lazy adapter over the RecyclerView
                // property that the bare name refers to here.
                adapter = this@RecommendedChatbotsViewHolder.adapter
            }
        }
    }
}
