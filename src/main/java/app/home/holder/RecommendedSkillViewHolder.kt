/*
 * Renders a recommended-skill section: a title, an always-visible "all" link and a grid of banners
 * capped at span count times a row limit. Each bind trims the banners, sets up the nested grid
 * with a shared view pool and a lazily built adapter, then submits the list. Taps on the "all"
 * link are throttled and forwarded to Listener, so the holder's listener must implement it. The
 * companion exposes a factory that inflates the layout and a diff callback.
 */
package app.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.RxUtil
import app.databinding.HomeSkillRecommendSectionBinding
import app.config.AppConfig
import app.home.viewholder.RecommendedSkillViewHolder as RecommendedSkillContract
import app.ui.clicks.RxViewClicks
import app.display.DeviceInfo
import ui.SpacingItemDecoration
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.home.model.HomeSection
import com.evnetra.hellobot.home.model.NewHomeUIItem
import com.evnetra.hellobot.home.model.RecommendedSkillUIItem
import schedulers.AppSchedulers
import io.reactivex.disposables.Disposable
import adapter.AdapterBuilder
import adapter.AdapterFactory
import adapter.ItemAdapter
import listener.ItemEventListener
import java.util.concurrent.TimeUnit

class RecommendedSkillViewHolder(
    private val binding: HomeSkillRecommendSectionBinding,
    listener: ItemEventListener,
    private val viewPool: RecyclerView.RecycledViewPool
) : AutoBindViewHolder<Any>(binding.root, listener) {

    /**
     * Read once when the holder is constructed, so a later config value only reaches holders
     * created afterwards.
     */
    private val maxRows: Int = AppConfig.maxRows()
    private val spacingDecoration = SpacingItemDecoration()

    interface Listener : ItemEventListener {
        fun onSkillClick(item: NewHomeUIItem.RecommendedSkill)
    }

    /**
     * Built on first access and reused on every later bind, so the nested grid keeps one adapter;
     * child items receive the same listener as the section.
     */
    private val presenter: ItemAdapter by lazy {
        AdapterFactory.create(
            AdapterBuilder()
                .add(
                    RecommendedSkillUIItem::class,
                    RecommendedSkillContract.diffCallback,
                    listener,
                    RecommendedSkillContract.createFactory(HomeSection.RecommendedSkill.Basic.referral)
                )
        )
    }

    /**
     * Queried from DeviceInfo on every access, so the trim size and the grid's span count are read
     * separately within one bind.
     */
    private val spanCount: Int
        get() = DeviceInfo.spanCount()

    private val itemAdapter: ItemAdapter
        get() = presenter

    fun bindItem(item: NewHomeUIItem.RecommendedSkill) {
        renderSkill(item)
    }

    /**
     * The adapter must pass a NewHomeUIItem.RecommendedSkill here; any other type fails the cast
     * with ClassCastException.
     */
    override fun bind(item: Any) {
        bindItem(item as NewHomeUIItem.RecommendedSkill)
    }

    /**
     * Example with 2 spans and 3 rows: 10 banners show 6, 4 banners show all 4, and 0 banners hide
     * the whole layout.
     */
    private fun renderSkill(item: NewHomeUIItem.RecommendedSkill): Disposable {
        binding.tvSectionTitle.text = item.title
        binding.tvAll.isVisible = true
        // 1차 데이터 준비
        val fullList = item.banners
        // 최대 개수로 제한
        val displayList: List<Any> = fullList.take(spanCount * maxRows)
        // 3) 리스트가 비어 있으면 GONE 처리, 아니면 VISIBLE
        binding.layout.isGone = displayList.isEmpty()
        binding.rvSkill.apply {
            // A fresh GridLayoutManager on each bind picks up the span count read at that moment.
            layoutManager = GridLayoutManager(binding.root.context, spanCount)
            setHasFixedSize(true)
            adapter = itemAdapter
            setRecycledViewPool(viewPool)

            // With no animator, submitted lists are applied without item animations.
            itemAnimator = null

            // 기존 있던 SpacingItemDecoration 제거 후 새로 추가
            removeItemDecoration(spacingDecoration)
            // Removing the same instance first keeps exactly one spacing decoration even though
            // this block runs on every bind.
            addItemDecoration(spacingDecoration)
        }
        itemAdapter.submitList(displayList)
        // throttleFirst passes the first tap and drops further taps for 300 ms; a listener that
        // does not implement Listener fails the cast.
        return RxUtil.subscribeObservable(
            RxViewClicks.clicks(binding.tvAll)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AppSchedulers.mainThread())
        ) {
            (eventListener as Listener).onSkillClick(item)
        }
    }

    companion object {
        private val FACTORY: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> RecommendedSkillViewHolder =
            RecommendedSkillFactory
        /**
         * Items match only when fully equal, and matched items count as unchanged when their
         * titles are equal.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewHomeUIItem.RecommendedSkill>() {
            override fun areItemsTheSame(
                oldItem: NewHomeUIItem.RecommendedSkill,
                newItem: NewHomeUIItem.RecommendedSkill
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: NewHomeUIItem.RecommendedSkill,
                newItem: NewHomeUIItem.RecommendedSkill
            ): Boolean = oldItem.title == newItem.title
        }

        fun factory(): (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> RecommendedSkillViewHolder =
            FACTORY

        fun diffCallback(): DiffUtil.ItemCallback<NewHomeUIItem.RecommendedSkill> = DIFF_CALLBACK
    }

    private object RecommendedSkillFactory :
        (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> RecommendedSkillViewHolder {
        override fun invoke(
            parent: ViewGroup,
            listener: ItemEventListener,
            viewPool: RecyclerView.RecycledViewPool
        ) = create(parent, listener, viewPool)

        fun create(
            parent: ViewGroup,
            listener: ItemEventListener,
            viewPool: RecyclerView.RecycledViewPool
        ): RecommendedSkillViewHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val binding = HomeSkillRecommendSectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RecommendedSkillViewHolder(binding, listener, viewPool)
        }
    }
}
