/*
 * Creates a DividerViewHolder from a newly inflated skill history divider binding and hands it the
 * given listener. The binding is inflated with the parent's context without being attached to the
 * parent.
 */
package chat.skill.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SkillHistoryDividerBinding
import listener.ItemEventListener

object DividerViewHolderCreator: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> DividerViewHolder {
    override fun invoke(
        parent: ViewGroup,
        event: ItemEventListener,
        viewType: RecyclerView.RecycledViewPool
    ): DividerViewHolder =
        DividerViewHolder(
            SkillHistoryDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            event
        )
}
