/*
 * Shows the list header with the item count and the current sort, and lets the user pick another
 * sort from the popup built by SortPopupViewHolder. The chosen sort stays in selectedSort across
 * rebinds of this holder. The first bind with a non-empty sort list picks index 0 and builds the
 * popup, and later binds only refresh the label. A tap on arrowText tells the listener first and
 * then shows the popup. A pick lands in onSortSelected, which updates the label and reports the
 * new sort.
 */
package scrapskill.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SortHeaderItemBinding
import com.evnetra.hellobot.scrapSkill.model.ScrapSortType
import com.evnetra.hellobot.scrapSkill.model.SkillInfoWithChatbotUiItem
import listener.ItemEventListener

class SortHeaderViewHolder(
    private val binding: SortHeaderItemBinding,
    holderEvent: ItemEventListener
) : SortPopupViewHolder<SkillInfoWithChatbotUiItem.Header>(binding, holderEvent) {

    interface SortHeaderEvent : ItemEventListener {
        fun onSortChanged(sort: ScrapSortType)
        fun onSortPopupOpened()
    }

    /**
     * Replaced with header.sorts on every bind; onSortSelected maps popup indexes into this list.
     */
    private var sorts = ArrayList<ScrapSortType>()
    private var selectedSort: ScrapSortType? = null

    private val onSortButtonClick = View.OnClickListener { v ->
        val event = getEvent() as SortHeaderEvent
        event.onSortPopupOpened()
        sortPopup?.show()
    }

    override fun onSortSelected(position: Int) {
        // getOrNull drops an index outside the list, so nothing is reported for it.
        sorts.getOrNull(position)?.let { sort ->
            selectedSort = sort
            // Without a context the label stays unchanged, but the listener is still told about
            // the new sort.
            getContext()?.run {
                binding.sortLabel = getString(sort.titleResource)
            }
            (getEvent() as SortHeaderEvent).onSortChanged(sort)
        }
    }

    override fun bind(item: SkillInfoWithChatbotUiItem.Header) {
        applyHeader(item)
    }

    private fun applyHeader(header: SkillInfoWithChatbotUiItem.Header) {
        sorts = header.sorts
        binding.apply {
            sortIndex = header.count
            getContext()?.run {
                selectedSort?.let {
                    sortLabel = getString(it.titleResource)
                } ?: run {
                    // No sort chosen yet: default to the first one and build the popup
                    header.sorts
                        .takeIf { it.isNotEmpty() }
                        ?.run {
                            selectedSort = get(0)
                            sortLabel = getString(get(0).titleResource)
                            // The popup labels follow the order of header.sorts, so popup index 1
                            // maps back to sorts[1]. With an empty list, selectedSort stays null
                            // and no popup exists, so a tap only notifies the listener.
                            showSortPopup(this.map { getString(it.titleResource) })
                        }
                }
            }
            arrowText.setOnClickListener(onSortButtonClick)
        }
    }

    companion object {
        // The third factory argument is not needed to build this holder
        val CREATOR: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> SortHeaderViewHolder = { parent, event, _ ->
            val binding = SortHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SortHeaderViewHolder(binding, event)
        }

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SkillInfoWithChatbotUiItem.Header>() {
            override fun areItemsTheSame(oldItem: SkillInfoWithChatbotUiItem.Header, newItem: SkillInfoWithChatbotUiItem.Header): Boolean {
                return oldItem.count == newItem.count
            }

            override fun areContentsTheSame(oldItem: SkillInfoWithChatbotUiItem.Header, newItem: SkillInfoWithChatbotUiItem.Header): Boolean {
                return oldItem == newItem
            }
        }
    }
}
