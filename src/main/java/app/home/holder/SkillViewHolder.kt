/*
 * Shows a skill section as a titled grid of skill entries with a "more" control, then measures the
 * laid-out grid and broadcasts the sizes on the app event bus. bindSkill limits the banners to
 * spanCount × pageSize entries and fills the data binding. It wires the nested list to a grid, a
 * lazily built adapter and the shared view pool, then posts adjustLayout to run after the next
 * layout pass. Clicks on the "more" control reach SkillClickListener.onViewAll, so the holder's
 * event listener must implement that interface.
 */
package app.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.subscribeObservable
import app.databinding.HomeSkillSectionBinding
import app.config.AppConfig
import app.home.viewholder.ItemTypes
import app.ui.clicks.RxViewClicks
import event.AppEventBus
import bus.LayoutOptions
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.home.model.NewHomeUIItem
import com.evnetra.hellobot.home.model.NewSkillUIItem
import io.reactivex.disposables.Disposable
import app.display.DeviceInfo
import ui.SpacingItemDecoration
import adapter.AdapterBuilder
import adapter.AdapterFactory
import listener.ItemEventListener
import schedulers.AppSchedulers
import java.util.concurrent.TimeUnit

class SkillViewHolder(
    private val binding: HomeSkillSectionBinding,
    event: ItemEventListener,
    private val viewPool: RecyclerView.RecycledViewPool
) : AutoBindViewHolder<NewHomeUIItem.NewSkill>(binding.root, event) {

    /**
     * Built once per holder and reused across binds. Entries use the diff callback and inflater
     * from ItemTypes.
     */
    private val adapter by lazy {
        AdapterFactory.create(
            AdapterBuilder().add(NewSkillUIItem::class, ItemTypes.diffCallback, event, ItemTypes.inflater)
        )
    }

    private val spanCount: Int by lazy { DeviceInfo.spanCount() }
    /**
     * Read when the holder is constructed, whereas spanCount is read lazily on first use.
     */
    private val pageSize: Int = AppConfig.pageSize

    /**
     * A single decoration instance per holder, so the remove-then-add below never stacks the
     * spacing.
     */
    private val itemDecoration = SpacingItemDecoration()

    private fun bindSkill(item: NewHomeUIItem.NewSkill): Disposable {
        // Example: with 4 columns and a page size of 2, indices 0 to 7 are kept. An empty banner
        // list gives an empty grid.
        val skills = item.banners.filterIndexed { index, _ -> index < spanCount * pageSize }

        binding.sectionName = item.title
        binding.skillItems = skills
        binding.sectionVisible = true

        binding.skillList.apply {
            layoutManager = GridLayoutManager(binding.root.context, spanCount)
            this.adapter = this@SkillViewHolder.adapter
            setRecycledViewPool(viewPool)
            // disable item animator
            itemAnimator = null
            // Removing first keeps a rebind from applying the same spacing twice.
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)

            // Runs after layout so that child and list heights hold measured values.
            post {
                adjustLayout(skills, this@SkillViewHolder, this)
            }
        }

        // Taps on the "more" control are throttled to one accepted tap per 300 ms.
        return RxViewClicks.clicks(binding.sectionMore)
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .subscribeOn(AppSchedulers.mainThread())
            .subscribeObservable { (event as SkillClickListener).onViewAll(item) }
    }

    // Posts the tallest child height of each half of the grid once the list has been laid out
    private fun adjustLayout(skills: List<NewSkillUIItem>, holder: SkillViewHolder, recyclerView: RecyclerView) {
        // Example: 6 skills give half = 3, so indices 0..3 and 3..6 are read. Both ranges are
        // inclusive, so index 3 falls in both halves. An index with no attached child reads as 0.
        val half = skills.size / 2
        val firstHalfHeight = (0..half).map { recyclerView.getChildAt(it)?.height ?: 0 }.maxByOrNull { it } ?: 0
        val secondHalfHeight = (half..skills.size).map { recyclerView.getChildAt(it)?.height ?: 0 }.maxByOrNull { it } ?: 0
        // The section's height outside the list itself: root height minus the list's height and
        // top padding.
        val heightMargins = holder.binding.root.height - (recyclerView.height + recyclerView.paddingTop)
        AppEventBus.post(
            LayoutOptions.LayoutParams(
                heightMargins,
                firstHalfHeight + (recyclerView.getChildAt(0)?.paddingBottom ?: 0),
                secondHalfHeight + (recyclerView.getChildAt(0)?.paddingBottom ?: 0),
                skills
            )
        )
    }

    override fun bind(item: NewHomeUIItem.NewSkill) {
        bindSkill(item)
    }

    companion object {
        val CREATOR = { parent: ViewGroup, event: ItemEventListener, viewPool: RecyclerView.RecycledViewPool ->
            SkillViewHolder(
                binding = HomeSkillSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                event = event,
                viewPool = viewPool
            )
        }

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewHomeUIItem.NewSkill>() {
            // Sections count as the same item only when fully equal, and contents are then
            // compared by their banners.
            override fun areItemsTheSame(oldItem: NewHomeUIItem.NewSkill, newItem: NewHomeUIItem.NewSkill): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: NewHomeUIItem.NewSkill, newItem: NewHomeUIItem.NewSkill): Boolean =
                oldItem.banners == newItem.banners
        }
    }

    /**
     * The listener given to this holder must implement this interface, because the click handler
     * casts to it.
     */
    interface SkillClickListener : ItemEventListener {
        fun onViewAll(item: NewHomeUIItem.NewSkill)
    }
}
