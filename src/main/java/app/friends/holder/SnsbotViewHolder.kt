/*
 * Shows a FriendSnsbot entry with a badge image chosen by its chatbot type. CREATOR inflates the
 * row, and DIFF_CALLBACK matches entries by seq and compares them by equality. bind hands the item
 * to the binding and wires clicks on mItemLayout. Taps go to
 * FriendHellobotViewHolder.ChatbotClickListener, so one listener serves both hellobot and snsbot
 * rows and receives the item as a ChatbotUiItem.
 */
package app.friends.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FriendItemSnsbotBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.friends.model.ChatBotType
import com.evnetra.hellobot.friends.model.ChatbotUiItem.FriendSnsbot
import listener.ItemEventListener

class SnsbotViewHolder(
    private val binding: FriendItemSnsbotBinding,
    event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event) {

    companion object {
        fun getCreator() = CREATOR

        fun getDiffCallback() = DIFF_CALLBACK

        private val CREATOR: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> SnsbotViewHolder =
            { parent, event, _ ->
                SnsbotViewHolder(
                    FriendItemSnsbotBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    event
                )
            }

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FriendSnsbot>() {
            override fun areItemsTheSame(
                oldItem: FriendSnsbot,
                newItem: FriendSnsbot
            ): Boolean {
                // seq alone identifies an entry; other field changes count as content changes.
                return oldItem.seq == newItem.seq
            }

            override fun areContentsTheSame(
                oldItem: FriendSnsbot,
                newItem: FriendSnsbot
            ): Boolean {
                return oldItem == newItem
            }
        }

        private fun onClick(it: View, item : FriendSnsbot, holder: SnsbotViewHolder) {
            (holder.getEventListener() as FriendHellobotViewHolder.ChatbotClickListener).onChatbotClick(holder.adapterPosition, item)
        }
    }

    override fun bind(item: Any?) = bind(item as FriendSnsbot)

    fun bind(item: FriendSnsbot) {
        binding.item = item

        // Set on every bind so a recycled row reports the entry it now shows.
        binding.mItemLayout.setOnClickListener {
            onClick(it, item, this)
        }
    }

    object BadgeBinder {
        @JvmStatic
        fun setBadge(imageView: ImageView, type: ChatBotType) {
            // Only Kakao gets the kakaotalk badge; any other ChatBotType value falls through to
            // the facebook badge.
            imageView.setBackgroundResource(
                when (type) {
                    ChatBotType.Kakao -> R.drawable.badge_kakaotalk
                    else -> R.drawable.badge_facebook
                }
            )
        }
    }
}
