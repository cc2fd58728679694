/*
 * Binds one home-feed section that shows relation report bridges as a grid nested inside the outer
 * list. bind casts the item, and renderBridges sets the title, hides the section when it is empty,
 * shows the "see all" link, attaches the grid adapter once per holder and submits at most
 * spanCount * maxRows entries. The grid shares the RecycledViewPool passed in, and each bridge is
 * drawn by a RelationReportBridgesContract holder that the ItemAdapter creates. The companion
 * gives a factory that inflates the section layout and a diff callback that compares whole
 * sections.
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
import app.databinding.HomeRelationReportBridgeSectionBinding
import app.config.AppConfig
import app.home.viewholder.RelationReportBridgesContract
import app.ui.clicks.RxViewClicks
import app.display.DeviceInfo
import ui.SpacingItemDecoration
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.home.model.HomeSection
import com.evnetra.hellobot.home.model.NewHomeUIItem
import com.evnetra.hellobot.home.model.RelationReportBridgeUiItem
import schedulers.AppSchedulers
import io.reactivex.disposables.Disposable
import adapter.AdapterBuilder
import adapter.AdapterFactory
import adapter.ItemAdapter
import listener.ItemEventListener
import java.util.concurrent.TimeUnit

/**
 * The listener given here goes both to the base holder and to the inner adapter's item holders, so
 * bridge taps and the "see all" tap reach the same object.
 */
class RelationReportBridgesViewHolder(
    private val binding: HomeRelationReportBridgeSectionBinding,
    listener: ItemEventListener,
    private val viewPool: RecyclerView.RecycledViewPool
) : AutoBindViewHolder<Any>(binding.root, listener) {

    /**
     * Read once per holder, so it applies to both the "see all" rule and the item cap.
     */
    private val maxRows: Int = AppConfig.maxRows()
    /**
     * One instance per holder, so removeItemDecoration in renderBridges finds this same object
     * before it is added again.
     */
    private val spacingDecoration = SpacingItemDecoration()

    /**
     * The listener attached to this holder must implement this; renderBridges casts to it when
     * "see all" is tapped.
     */
    interface Listener : ItemEventListener {
        fun onRelationReportClick(item: NewHomeUIItem.RelationReportBridges)
    }

    /**
     * Built on first access and kept for the holder's lifetime, so the adapter check in
     * renderBridges stays true after the first bind. It registers one view type, bridge items,
     * with seq-based diffing and holders that carry this section's referral.
     */
    private val presenter: ItemAdapter by lazy {
        AdapterFactory.create(
            AdapterBuilder()
                .add(
                    RelationReportBridgeUiItem.Item::class,
                    RelationReportBridgesContract.diffCallback,
                    listener,
                    RelationReportBridgesContract.createFactory(HomeSection.RelationReportBridges.referral)
                )
        )
    }

    /**
     * Read again on each access, so the cap in submitList can use a different span count than the
     * grid set up at first bind.
     */
    private val spanCount: Int
        get() = DeviceInfo.spanCount()

    /**
     * Always returns the same lazy presenter, which the identity comparison in renderBridges
     * relies on.
     */
    private val itemAdapter: ItemAdapter
        get() = presenter

    /**
     * Typed entry point; bind casts the untyped item and forwards here.
     */
    fun bindItem(item: NewHomeUIItem.RelationReportBridges) {
        renderBridges(item)
    }

    /**
     * Throws ClassCastException if anything other than a RelationReportBridges item is bound to
     * this holder.
     */
    override fun bind(item: Any) {
        bindItem(item as NewHomeUIItem.RelationReportBridges)
    }

    /**
     * Returns the tvAll click subscription created by this bind.
     */
    private fun renderBridges(item: NewHomeUIItem.RelationReportBridges): Disposable {
        // An empty list hides the whole section. The rest of the bind still runs, so a later
        // non-empty bind brings the section back.
        binding.root.isGone = item.relationReportBridges.isEmpty()
        binding.tvSectionTitle.text = item.title
        // "See all" shows only when the count is larger than maxRows. With maxRows at 2, three
        // bridges show the link even when the grid can display all of them.
        binding.tvAll.isVisible = item.relationReportBridges.size > maxRows
        // Setup runs only while this adapter is not yet attached. The layout manager, and with it
        // the span count, is fixed at the first bind of the holder.
        if (binding.rvSkill.adapter != itemAdapter) {
            binding.rvSkill.apply {
                layoutManager = GridLayoutManager(binding.root.context, spanCount)
                // The grid's own size does not depend on its contents, so list updates don't force
                // a new layout of the RecyclerView itself.
                setHasFixedSize(true)
                adapter = itemAdapter
                // Item views are taken from and returned to the pool shared with other holders.
                setRecycledViewPool(viewPool)

                // With no item animator, submitted changes appear at once, without change
                // animations.
                itemAnimator = null
                // Removing before adding means the decoration is never present twice on the list.
                removeItemDecoration(spacingDecoration)
                addItemDecoration(spacingDecoration)
            }
        }
        // Keeps the entries whose index is below spanCount * maxRows. With a span count of 2 and
        // maxRows of 3, indices 0 to 5 are kept.
        itemAdapter.submitList(item.relationReportBridges.filterIndexed { index, item ->
            index < spanCount * maxRows
        } )
        // Only the first tvAll click in each 300 ms window gets through. The cast requires the
        // attached listener to implement Listener.
        return RxUtil.subscribeObservable(
            RxViewClicks.clicks(binding.tvAll)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AppSchedulers.mainThread())
        ) {
            (eventListener as Listener).onRelationReportClick(item)
        }
    }

    companion object {
        /**
         * Typed as a plain function, so it fits wherever a (parent, listener, pool) holder factory
         * is expected.
         */
        private val FACTORY: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> RelationReportBridgesViewHolder =
            RelationReportBridgesFactory
        /**
         * Two sections count as the same item only when they are fully equal. Their contents are
         * compared by title alone.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewHomeUIItem.RelationReportBridges>() {
            override fun areItemsTheSame(
                oldItem: NewHomeUIItem.RelationReportBridges,
                newItem: NewHomeUIItem.RelationReportBridges
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: NewHomeUIItem.RelationReportBridges,
                newItem: NewHomeUIItem.RelationReportBridges
            ): Boolean = oldItem.title == newItem.title
        }

        /**
         * Returns the same factory object on every call.
         */
        fun factory(): (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> RelationReportBridgesViewHolder =
            FACTORY

        /**
         * Returns the same callback object on every call.
         */
        fun diffCallback(): DiffUtil.ItemCallback<NewHomeUIItem.RelationReportBridges> =
            DIFF_CALLBACK
    }

    /**
     * Singleton function object; invoke delegates to create, so this object can be passed where a
     * lambda factory is needed.
     */
    private object RelationReportBridgesFactory :
        (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> RelationReportBridgesViewHolder {
        override fun invoke(
            parent: ViewGroup,
            listener: ItemEventListener,
            viewPool: RecyclerView.RecycledViewPool
        ) = create(parent, listener, viewPool)

        fun create(
            parent: ViewGroup,
            listener: ItemEventListener,
            viewPool: RecyclerView.RecycledViewPool
        ): RelationReportBridgesViewHolder {
            // attachToParent is false because the RecyclerView attaches the item view itself.
            val binding = HomeRelationReportBridgeSectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The pool passed here becomes the one the inner grid shares at first bind.
            return RelationReportBridgesViewHolder(binding, listener, viewPool)
        }
    }
}
