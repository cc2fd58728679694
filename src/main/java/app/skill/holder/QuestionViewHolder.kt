/*
 * Shows a recommended Question's text in a row and forwards taps to a QuestionClickListener; the
 * companion supplies the row factory and the DiffUtil callback.
 */
package app.skill.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChatbotProfileRecommendBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.friends.model.Question
import listener.ItemEventListener

/**
 * Question ViewHolder
 */
internal class QuestionViewHolder(
    private val binding: ChatbotProfileRecommendBinding,
    event: ItemEventListener,
) : AutoBindViewHolder<Question>(binding.root, event) {

    override fun bind(item: Question) {
        binding.message.text = item.text
        // The listener is reset on every bind, so a recycled row reports the question it now
        // shows.
        binding.root.setOnClickListener { onItemClicked(item) }
    }

    /**
     * ViewHolder Factory
     */
    companion object {
        /**
         * The RecycledViewPool argument is ignored.
         */
        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> QuestionViewHolder = { parent, event, _ ->
            QuestionViewHolder(
                binding = ChatbotProfileRecommendBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                event = event,
            )
        }

        val diffCallback = object : DiffUtil.ItemCallback<Question>() {
            override fun areItemsTheSame(oldItem: Question, newItem: Question): Boolean {
                // Items match only when equal as a whole, so any changed field appears as a
                // removal plus an insertion rather than an in-place update.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Question, newItem: Question): Boolean {
                return oldItem.text == newItem.text
            }
        }
    }

    /**
     * Throws ClassCastException on click if the listener does not implement QuestionClickListener.
     */
    private fun onItemClicked(item: Question) {
        (event as QuestionClickListener).onQuestionClick(item)
    }

    /**
     * item 클릭 event 전달 인터페이스
     */
    interface QuestionClickListener : ItemEventListener {
        fun onQuestionClick(item: Question)
    }
}
