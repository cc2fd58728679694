/*
 * Binds a newly released skill card in a horizontal row. The parent holder fills the shared skill
 * fields first, then the open timestamp and selected state are set, and taps on the card go to the
 * listener with the fixed referral "new_skill". The companion gives the adapter a holder factory
 * and diff rules that match cards by their fixed menu seq and redraw them when the items are not
 * equal.
 */
package app.home.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import schedulers.AppSchedulers
import app.common.util.subscribeNext
import app.databinding.SkillBannerHorizontalItemBinding
import app.ui.clicks.clicks
import listener.ItemEventListener
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import com.evnetra.hellobot.home.model.NewSkillUIItem
import java.util.concurrent.TimeUnit

class ItemTypes(
    private val binding: SkillBannerHorizontalItemBinding,
    event: ItemEventListener
) : HorizontalSkillViewHolder(binding, event) {
    companion object NewSkillViewHolderCompanion {
        /**
         * The recycled view pool argument is ignored, and the view is inflated with attachToRoot
         * false because RecyclerView attaches holder views itself.
         */
        val inflater: (parent: ViewGroup, event: ItemEventListener, viewPool: RecyclerView.RecycledViewPool) -> ItemTypes =
            { parent, event, _ ->
                val binding =
                    SkillBannerHorizontalItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ),
                        parent,
                        false
                    )
                ItemTypes(
                    binding,
                    event
                )
            }

        val diffCallback = object : DiffUtil.ItemCallback<NewSkillUIItem>() {
            private fun isItemSame(oldItem: NewSkillUIItem, newItem: NewSkillUIItem): Boolean {
                // Two items whose fixedMenu is null both give null here, so they count as the same
                // item.
                return oldItem.fixedMenu?.seq == newItem.fixedMenu?.seq
            }

            private fun isContentSame(
                oldItem: NewSkillUIItem,
                newItem: NewSkillUIItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: NewSkillUIItem, newItem: NewSkillUIItem): Boolean {
                return isItemSame(oldItem, newItem)
            }

            override fun areContentsTheSame(
                oldItem: NewSkillUIItem,
                newItem: NewSkillUIItem
            ): Boolean {
                return isContentSame(oldItem, newItem)
            }
        }
    }

    override fun getBinding(): SkillBannerHorizontalItemBinding {
        return binding
    }

    private fun bindOpenState(h: NewSkillUIItem) =
        with(getBinding()) {
            timestamp = h.openTimeStamp
            selected = h.isOpen
            // throttleFirst lets the first tap through and drops the rest for 300 ms: taps at 0,
            // 100 and 350 ms send two events, at 0 and 350. The listener must implement
            // SkillEventListener, or the cast throws when a tap arrives.
            root.clicks()
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(AppSchedulers.mainThread())
                .subscribeNext {
                    (eventListener as SkillEventListener).onSkillAction(
                        h,
                        "new_skill"
                    )
                }
        }

    override fun bind(item: SkillData) {
        super.bind(item)

        // super.bind runs first so the shared fields are set before the open state. The cast
        // throws ClassCastException if some other SkillData is passed.
        bindOpenState(item as NewSkillUIItem)
    }
}
