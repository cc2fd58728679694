/*
 * Binds a guide header row. Its title is resolved from the item's guide against the row's context,
 * and a tap on the close button calls onGuideClicked on the GuideHeaderClickListener obtained
 * through getEvent. creator inflates the header layout and ignores the pool. diffCallback decides
 * row identity from hashCode and content sameness from equality.
 */
package app.profile.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GuideHeaderItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.result_image.model.ListItemGuideHeader
import listener.ItemEventListener

class ListItemGuideAdapterConfig(
    private val binding: GuideHeaderItemBinding,
    event: ItemEventListener,
) : AutoBindViewHolder<ListItemGuideHeader>(binding.root, event) {

    companion object {
        val creator: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> ListItemGuideAdapterConfig =
            { parent, event, _ ->
                ListItemGuideAdapterConfig(
                    GuideHeaderItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    event,
                )
            }

        val diffCallback = object : DiffUtil.ItemCallback<ListItemGuideHeader>() {
            override fun areItemsTheSame(
                oldItem: ListItemGuideHeader,
                newItem: ListItemGuideHeader,
            ): Boolean {
                // Identity here depends wholly on ListItemGuideHeader's hashCode: headers with
                // equal hash codes are treated as the same row.
                return oldItem.hashCode() == newItem.hashCode()
            }

            override fun areContentsTheSame(
                oldItem: ListItemGuideHeader,
                newItem: ListItemGuideHeader,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    fun interface GuideHeaderClickListener : ItemEventListener {
        fun onGuideClicked()
    }

    override fun bind(item: ListItemGuideHeader) {
        val guide = item.guide
        // The title is resolved at bind time with the row's own context, so it follows that
        // context's resources.
        binding.setHeaderTitle(guide.resolve(binding.root.context))
        // Only the close button gets a listener; taps elsewhere on the header do nothing here.
        binding.closeButton.setOnClickListener { view -> clickClose(view) }
    }

    /**
     * No header data is sent, so a listener cannot tell which header was closed from this call
     * alone.
     */
    private fun clickClose(view: View) {
        getEvent<GuideHeaderClickListener>().onGuideClicked()
    }
}
