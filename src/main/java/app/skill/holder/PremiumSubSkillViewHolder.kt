/*
 * Binds one premium sub-skill row and reports taps through a listener. Each bind gives the layout
 * the skill, the row's adapter position and the last index in the list. The companion supplies a
 * factory and diff rules keyed on seq.
 */
package app.skill.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.skill.model.PremiumSubSkill
import app.databinding.PremiumSubSkillItemBinding
import listener.ItemEventListener

class PremiumSubSkillViewHolder(
    private val binding: PremiumSubSkillItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<PremiumSubSkill>(
    binding.root,
    event
) {
    /**
     * Whatever listener is passed in must implement this interface, because a tap casts the event
     * to it.
     */
    interface Listener : ItemEventListener {
        fun onItemSelected(position: Int)
    }

    override fun bind(item: PremiumSubSkill) {
        binding.run {
            setSubSkill(item)
            setPosition(adapterPosition)
            // This is the last index rather than the size. With four items it is 3, and with no
            // attached adapter it is -1.
            setCount((bindingAdapter?.itemCount ?: 0) - 1)

            skillLayout.setOnClickListener {
                // The position is read when the tap happens rather than at bind time, so it
                // follows moves. It is -1 (NO_POSITION) if the holder is no longer bound.
                getEvent<Listener>().onItemSelected(adapterPosition)
            }
        }
    }

    companion object {
        val FACTORY: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> PremiumSubSkillViewHolder = { parent, event, _ ->
            PremiumSubSkillViewHolder(
                PremiumSubSkillItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                event
            )
        }

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PremiumSubSkill>() {
            // Rows are matched by seq. Full equality then decides whether a matched row is
            // rebound.
            override fun areItemsTheSame(oldItem: PremiumSubSkill, newItem: PremiumSubSkill) =
                oldItem.seq == newItem.seq

            override fun areContentsTheSame(oldItem: PremiumSubSkill, newItem: PremiumSubSkill) =
                oldItem == newItem
        }
    }
}
