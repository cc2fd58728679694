/*
 * Shows a home-screen section of personal skill recommendations in a grid, with a "more" view that
 * reports the whole section to the listener. CREATOR inflates the layout and passes in a view pool
 * from outside. Each bind casts the item and trims its skill list by index to a span-based limit.
 * It then sets up the grid with a lazily built adapter, the shared pool and a single spacing
 * decoration, and subscribes to throttled clicks on the more view.
 */
package app.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.AdapterBuilder
import adapter.AdapterFactory
import adapter.ItemAdapter
import listener.ItemEventListener
import app.common.util.RxUtil
import app.databinding.HomeSkillSectionBinding
import app.config.AppConfig
import app.display.DeviceInfo
import ui.SpacingItemDecoration
import app.home.viewholder.RecommendedSkillViewHolder as SkillItemConfig
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.home.model.HomeSection
import com.evnetra.hellobot.home.model.NewHomeUIItem
import com.evnetra.hellobot.home.model.RecommendedSkillUIItem
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class PersonalSkillViewHolder(
        private val binding: HomeSkillSectionBinding,
        event: ItemEventListener,
        private val viewPool: RecyclerView.RecycledViewPool
) : AutoBindViewHolder<Any>(binding.root, event) {

    companion object {
        val CREATOR: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> PersonalSkillViewHolder =
                { parent: ViewGroup, event: ItemEventListener, viewPool: RecyclerView.RecycledViewPool ->
                    val binding = HomeSkillSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    PersonalSkillViewHolder(binding, event, viewPool)
                }

        /**
         * Sections match only when equal as whole values, and matched sections are then judged
         * unchanged by title alone.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<NewHomeUIItem.PersonalRecommendedSkill> =
                object : DiffUtil.ItemCallback<NewHomeUIItem.PersonalRecommendedSkill>() {
                    override fun areContentsTheSame(oldItem: NewHomeUIItem.PersonalRecommendedSkill, newItem: NewHomeUIItem.PersonalRecommendedSkill): Boolean {
                        return oldItem.title == newItem.title
                    }

                    override fun areItemsTheSame(oldItem: NewHomeUIItem.PersonalRecommendedSkill, newItem: NewHomeUIItem.PersonalRecommendedSkill): Boolean {
                        return oldItem == newItem
                    }
                }
    }

    /**
     * Fixed when the holder is constructed, so later config changes do not affect this instance.
     */
    private val visibleLimit: Int = AppConfig.skillVisibleLimit()

    interface PersonalSkillListener : ItemEventListener {
        fun onSkillClick(skill: NewHomeUIItem.PersonalRecommendedSkill)
    }

    /**
     * One instance per holder, so it can be removed and re-added by identity on each bind.
     */
    private val itemDecoration = SpacingItemDecoration()

    /**
     * Created on the first bind and reused afterwards. Its single item type uses a factory given
     * the personal section's referral value.
     */
    private val adapter: ItemAdapter by lazy {
        AdapterFactory.create(
                AdapterBuilder().add(
                        RecommendedSkillUIItem::class, SkillItemConfig.diffCallback, event, SkillItemConfig.createFactory(HomeSection.RecommendedSkill.Personal.referral)
                )
        )
    }

    private fun spanCount(): Int = DeviceInfo.spanCount()

    private fun bindSkills(h: NewHomeUIItem.PersonalRecommendedSkill) {
        binding.sectionName = h.title
        binding.sectionVisible = true

        // Keeps indexes below span count times the limit: 3 columns with a limit of 2 keep indexes
        // 0 to 5. Unlike take, a negative product just yields an empty list.
        binding.skillItems = h.recommendedSkillList
                .filterIndexed { i, item ->
                    i < spanCount() * visibleLimit
                }

        binding.skillList.run {
            // Uses the same span count as the trim above, so a full trimmed list fills whole rows,
            // for example 6 items as 2 rows of 3.
            layoutManager = GridLayoutManager(binding.root.context, spanCount())
            adapter = this@PersonalSkillViewHolder.adapter
            itemAnimator = null
            setHasFixedSize(true)
            setRecycledViewPool(viewPool)
            // Removing before adding keeps exactly one copy of the decoration across rebinds.
            // Adding alone would stack extra spacing on every bind.
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
        }

        val clicks = binding.sectionMore.clicks()
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())

        // The listener must implement PersonalSkillListener, or the cast throws ClassCastException
        // when the click arrives. The callback receives the whole section item, not a single
        // skill.
        RxUtil.subscribeObservable(clicks) {
            (event as PersonalSkillListener).onSkillClick(h)
        }
    }

    fun bindSkill(item: NewHomeUIItem.PersonalRecommendedSkill) {
        bindSkills(item)
    }

    override fun bind(data: Any) {
        bindSkill(data as NewHomeUIItem.PersonalRecommendedSkill)
    }
}
