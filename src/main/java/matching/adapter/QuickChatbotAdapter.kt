/*
 * Shows quick chatbot entries in one row layout and hands every holder the shared
 * QuickMatchingStore from the constructor. onBindViewHolder passes the QuickChatbot at the
 * position to the holder's bind. Attaching a holder calls its reset after the base handling, and
 * detaching calls unbind before the base handling.
 */
package matching.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.QuickMatchingChatbotItemBinding
import app.ui.adapter.BaseRecyclerViewAdapter

import chat.holder.QuickChatbotViewHolder

import com.evnetra.hellobot.matching.model.QuickChatbot

import matching.store.QuickMatchingStore

class QuickChatbotAdapter(private val quickSelectedDataHolder: QuickMatchingStore) :
    BaseRecyclerViewAdapter() {

    fun bindChatbot(target: QuickChatbotViewHolder, position: Int) {
        // An out-of-range position returns without binding, so the holder keeps whatever it showed
        // before.
        target.bind(items.getOrNull(position) as QuickChatbot? ?: return)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickChatbotViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return QuickChatbotViewHolder(
            QuickMatchingChatbotItemBinding.inflate(inflater, parent, false),
            quickSelectedDataHolder
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val target = holder as QuickChatbotViewHolder
        bindChatbot(target, position)
    }

    fun attachHolder(holder: QuickChatbotViewHolder) {
        super.onViewAttachedToWindow(holder)
        // This runs on every attach, including the re-attach of a holder that is already bound,
        // and always after the base attach handling.
        holder.reset()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        attachHolder(holder as QuickChatbotViewHolder)
    }

    fun detachHolder(holder: QuickChatbotViewHolder) {
        holder.unbind()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        detachHolder(holder as QuickChatbotViewHolder)
    }
}
