/*
 * Binds a recommended skill card in a horizontal row. The parent holder fills the shared skill
 * fields, then taps are throttled and passed to the listener together with the referral given when
 * the factory was made. Cards are matched by their fixed menu seq and redrawn when the items are
 * not equal.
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
import com.evnetra.hellobot.home.model.RecommendedSkillUIItem
import java.util.concurrent.TimeUnit

class RecommendedSkillViewHolder constructor(
    private val binding: SkillBannerHorizontalItemBinding,
    event: ItemEventListener,
    private val referral: String
) : HorizontalSkillViewHolder(binding, event) {
    companion object RecommendedSkillViewHolderCompanion {
        /**
         * Each call returns a new factory that captures referral, so every holder it creates
         * reports the same referral. The view pool argument is unused.
         */
        fun createFactory(referral: String): (parent: ViewGroup, event: ItemEventListener, viewPool: RecyclerView.RecycledViewPool) -> RecommendedSkillViewHolder =
            { parent, event, _ ->
                val binding = SkillBannerHorizontalItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RecommendedSkillViewHolder(binding, event, referral)
            }

        val diffCallback = object : DiffUtil.ItemCallback<RecommendedSkillUIItem>() {
            private fun isItemSame(
                oldItem: RecommendedSkillUIItem,
                newItem: RecommendedSkillUIItem
            ): Boolean {
                // When fixedMenu is null on both sides the comparison is null == null, so those
                // items count as the same.
                return oldItem.fixedMenu?.seq == newItem.fixedMenu?.seq
            }

            private fun isContentSame(
                oldItem: RecommendedSkillUIItem,
                newItem: RecommendedSkillUIItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: RecommendedSkillUIItem,
                newItem: RecommendedSkillUIItem
            ): Boolean {
                return isItemSame(oldItem, newItem)
            }

            override fun areContentsTheSame(
                oldItem: RecommendedSkillUIItem,
                newItem: RecommendedSkillUIItem
            ): Boolean {
                return isContentSame(oldItem, newItem)
            }
        }
    }

    override fun getBinding(): SkillBannerHorizontalItemBinding {
        return binding
    }

    /**
     * The first tap passes and any further taps within the next 300 ms are dropped. The listener
     * must implement SkillEventListener, or the cast throws when a tap arrives.
     */
    private fun bindClicks(h: RecommendedSkillUIItem) =
        getBinding().root
            .clicks()
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .subscribeOn(AppSchedulers.mainThread())
            .subscribeNext {
                (eventListener as SkillEventListener).onSkillAction(
                    h,
                    referral
                )
            }

    override fun bind(item: SkillData) {
        super.bind(item)
        // This runs after super.bind so the shared fields are set first. The cast throws if the
        // item is not a RecommendedSkillUIItem.
        bindClicks(item as RecommendedSkillUIItem)
    }
}
