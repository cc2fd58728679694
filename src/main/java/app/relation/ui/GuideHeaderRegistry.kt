/*
 * Shows a guide header row: bind resolves the item's guide against the row's context to get the
 * header title and wires the close button to the listener's onHelpClick. The listener given at
 * creation must implement ReportItemListener, or a close tap fails with ClassCastException. The
 * companion provides a factory and a DiffUtil callback for headers.
 */
package app.relation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GuideHeaderItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import listener.ItemEventListener
import com.evnetra.app.ui.list.adapter.ViewHolderFactory
import com.evnetra.hellobot.result_image.model.ListItemGuideHeader

class GuideHeaderRegistry(
    private val binding: GuideHeaderItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event) {

    interface ReportItemListener : ItemEventListener {
        fun onHelpClick()
    }

    fun bind(item: ListItemGuideHeader) {
        val headerTitle = item.guide
        binding.setHeaderTitle(headerTitle.resolve(binding.root.context))
        // The listener is set again on each bind; the tap does not use the item.
        binding.closeButton.setOnClickListener {
            (eventListener as ReportItemListener).onHelpClick()
        }
    }

    override fun bind(item: Any) {
        // Any item other than a ListItemGuideHeader throws ClassCastException at this cast.
        bind(item as ListItemGuideHeader)
    }

    companion object {
        val factory: ViewHolderFactory = GuideHeaderFactory

        private object GuideHeaderFactory : ViewHolderFactory {
            override fun invoke(
                parent: ViewGroup,
                event: ItemEventListener,
                pool: RecyclerView.RecycledViewPool
            ): GuideHeaderRegistry {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = GuideHeaderItemBinding.inflate(layoutInflater, parent, false)
                return GuideHeaderRegistry(binding, event)
            }
        }

        val diffCallback = object : DiffUtil.ItemCallback<ListItemGuideHeader>() {
            override fun areItemsTheSame(
                oldItem: ListItemGuideHeader,
                newItem: ListItemGuideHeader
            ): Boolean {
                // Identity is by hash code, so two headers with matching hashes count as the same
                // row; areContentsTheSame then uses equals to decide whether to bind again.
                return oldItem.hashCode() == newItem.hashCode()
            }

            override fun areContentsTheSame(
                oldItem: ListItemGuideHeader,
                newItem: ListItemGuideHeader
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
