/*
 * Builds and binds the vertical skill-banner rows that show a ChatbotWithSkill. createFactory
 * captures the fixed-menu flag once and returns a lambda that inflates the layout and builds a
 * holder. The adapter's untyped bind(Any) casts to ChatbotWithSkill and hands the item to the
 * data-binding setters. Taps on the row are throttled and forwarded to the host, which must
 * implement ChatbotListener.
 */
package app.home.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.util.subscribeObservable
import app.databinding.SkillBannerVerticalItemBinding
import app.ui.clicks.clicks
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.home_section.model.ChatbotWithSkill
import listener.ItemEventListener
import schedulers.AppSchedulers
import java.util.concurrent.TimeUnit

class ChatbotItemTypes(
    private val binding: SkillBannerVerticalItemBinding,
    private val fixedMenuVisible: Boolean,
    event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event) {

    interface ChatbotListener : ItemEventListener {
        fun onChatbotClick(item: ChatbotWithSkill, isFixedMenu: Boolean)
    }

    companion object {
        /**
         * The pool argument is ignored, and every holder made by one factory reports the same
         * fixedMenuVisible value when clicked.
         */
        fun createFactory(fixedMenuVisible: Boolean): (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> ChatbotItemTypes =
            { parent, event, _ ->
                val binding = SkillBannerVerticalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChatbotItemTypes(binding, fixedMenuVisible, event)
            }

        val diffCallback = object : DiffUtil.ItemCallback<ChatbotWithSkill>() {
            // Identity is only the seq of the fixed menu, so a change in any other field counts as
            // a content change rather than a different item.
            override fun areItemsTheSame(oldItem: ChatbotWithSkill, newItem: ChatbotWithSkill) =
                oldItem.fixedMenu?.seq == newItem.fixedMenu?.seq

            override fun areContentsTheSame(
                oldItem: ChatbotWithSkill,
                newItem: ChatbotWithSkill
            ) = oldItem == newItem
        }
    }

    fun bind(item: ChatbotWithSkill) {
        bindItem(item)
    }

    override fun bind(item: Any) {
        bind(item as ChatbotWithSkill)
    }

    private fun bindItem(item: ChatbotWithSkill) = binding.run {
        setSkill(item)
        setSkillName(item.imageUrl)
        // throttleFirst passes the first tap and drops further taps for 300 ms, so a double tap
        // opens one chat. The cast throws ClassCastException if the listener given to the factory
        // is not a ChatbotListener.
        root.clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribeOn(AppSchedulers.mainThread())
            .subscribeObservable {
                (eventListener as ChatbotListener).onChatbotClick(item, fixedMenuVisible)
            }
    }
}
