/*
 * Holder and list setup for relation collection rows: it inflates the relation report item layout,
 * takes RelationCollection items through the generic bind, and supplies a factory and a DiffUtil
 * callback keyed on seq.
 */
package app.relation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RelationReportItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import listener.ItemEventListener
import com.evnetra.app.ui.list.adapter.ViewHolderFactory
import com.evnetra.hellobot.relation_reports.model.RelationCollection

class CollectionViewTypes(
    private val binding: RelationReportItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event) {

    fun bind(item: RelationCollection) {
    }

    override fun bind(item: Any) {
        // The cast throws ClassCastException for anything that is not a RelationCollection.
        bind(item as RelationCollection)
    }

    companion object {
        /**
         * Typed as the plain ViewHolderFactory, so callers see only the interface and not the
         * private object.
         */
        val factory: ViewHolderFactory = RelationCollectionFactory

        private object RelationCollectionFactory : ViewHolderFactory {
            override fun invoke(
                parent: ViewGroup,
                event: ItemEventListener,
                pool: RecyclerView.RecycledViewPool
            ): CollectionViewTypes {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Inflated without attaching, because RecyclerView adds the view to parent itself.
                val binding = RelationReportItemBinding.inflate(layoutInflater, parent, false)
                return CollectionViewTypes(binding, event)
            }
        }

        /**
         * Two collections with the same seq count as one row; equals then decides whether that row
         * must be bound again.
         */
        val diffCallback = object : DiffUtil.ItemCallback<RelationCollection>() {
            override fun areItemsTheSame(
                oldItem: RelationCollection,
                newItem: RelationCollection
            ): Boolean {
                return oldItem.seq == newItem.seq
            }

            override fun areContentsTheSame(
                oldItem: RelationCollection,
                newItem: RelationCollection
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
