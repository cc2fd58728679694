/*
 * Shows one AiChatReview in a list row and forwards row clicks to the listener given to the
 * factory. The companion's factory inflates the row binding, and diffCallback tells DiffUtil which
 * reviews match across list updates.
 */
package app.skill.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AiChatbotProfileReviewItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.friend_profile.model.AiChatReview
import listener.ItemEventListener

/**
 * AiChatReview ViewHolder
 */
internal class AiChatReviewViewHolder(
    private val binding: AiChatbotProfileReviewItemBinding,
    event: ItemEventListener,
) : AutoBindViewHolder<AiChatReview>(binding.root, event) {

    override fun bind(item: AiChatReview) {
        binding.apply {
            reviewNameText.text = item.name
            reviewDateText.text = item.date
            reviewDescText.text = item.desc
            heartCountText.text = item.heartCount.toString()
            commentCountText.text = item.commentCount.toString()
            // Ratings under 1 are raised to 1.0, so a rating of 0 or 0.5 is drawn as 1.0, while
            // 3.5 is drawn unchanged.
            if(item.rating<1){
                ratingBar.rating = 1.0f
            }else{
                ratingBar.rating = item.rating
            }
            root.setOnClickListener { onItemClicked(item) }
        }
    }

    /**
     * ViewHolder Factory
     */
    companion object {
        /**
         * The pool argument is unused; inflating with attachToParent false leaves attaching the
         * row to RecyclerView.
         */
        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> AiChatReviewViewHolder = { parent, event, _ ->
            AiChatReviewViewHolder(
                binding = AiChatbotProfileReviewItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                event = event,
            )
        }

        val diffCallback = object : DiffUtil.ItemCallback<AiChatReview>() {
            override fun areItemsTheSame(oldItem: AiChatReview, newItem: AiChatReview): Boolean {
                // A review counts as the same item only when name, desc and url all match, so an
                // edited desc shows as a removal plus an insertion.
                return oldItem.name == newItem.name &&
                        oldItem.desc == newItem.desc &&
                        oldItem.url == newItem.url
            }

            override fun areContentsTheSame(oldItem: AiChatReview, newItem: AiChatReview): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The listener passed in must implement AiChatReviewClickListener, or this cast throws
     * ClassCastException on the first click.
     */
    private fun onItemClicked(item: AiChatReview) {
        (event as AiChatReviewClickListener).onReviewClick(item)
    }

    /**
     * item 클릭 event 전달 인터페이스
     */
    interface AiChatReviewClickListener : ItemEventListener {
        fun onReviewClick(item: AiChatReview)
    }
}
