/*
 * Renders a skill-review section: a data-bound NewHomeUIItem.SkillReview plus a nested vertical
 * list of review items that share a view pool. The nested RecyclerView is configured only on the
 * first bind, while it has no adapter, and later binds reuse that layout manager and the lazily
 * built adapter. Taps on the title text and on the action button are each throttled and both call
 * Listener.onReviewsClick, so the holder's listener must implement Listener. The companion exposes
 * a factory that inflates the layout and a diff callback.
 */
package app.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.RxUtil
import app.databinding.HomeSkillReviewBinding
import app.home.viewholder.SkillReviewViewHolder as SkillReviewContract
import app.ui.clicks.RxViewClicks
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.home.model.NewHomeUIItem
import com.evnetra.hellobot.home.model.SkillReviewUIItem
import schedulers.AppSchedulers
import io.reactivex.disposables.Disposable
import adapter.AdapterBuilder
import adapter.AdapterFactory
import adapter.ItemAdapter
import listener.ItemEventListener
import java.util.concurrent.TimeUnit

class SkillReviewViewHolder(
    private val binding: HomeSkillReviewBinding,
    listener: ItemEventListener,
    private val viewPool: RecyclerView.RecycledViewPool
) : AutoBindViewHolder<Any>(binding.root, listener) {

    interface Listener : ItemEventListener {
        fun onReviewsClick()
    }

    /**
     * Created once on first access; review items use the diff callback and holder factory from
     * SkillReviewContract together with this section's listener.
     */
    private val presenter: ItemAdapter by lazy {
        val contract = SkillReviewContract
        AdapterFactory.create(
            AdapterBuilder()
                .add(
                    SkillReviewUIItem.Item::class,
                    contract.DIFF_CALLBACK_RELOAD_UIITEM_CALLBACK,
                    listener,
                    contract.VIEW_HOLDER_FACTORY_EDIT
                )
        )
    }

    private val itemAdapter: ItemAdapter
        get() = presenter

    fun bindItem(item: NewHomeUIItem.SkillReview) {
        bindReview(item)
    }

    /**
     * The adapter must pass a NewHomeUIItem.SkillReview here; any other type fails the cast with
     * ClassCastException.
     */
    override fun bind(item: Any) {
        bindItem(item as NewHomeUIItem.SkillReview)
    }

    private fun bindReview(item: NewHomeUIItem.SkillReview): Disposable {
        binding.skillReview = item
        binding.reviewList.apply {
            // A null adapter marks the first bind of this holder; skipping the block afterwards
            // keeps the existing layout manager, pool and adapter on each rebind.
            if (adapter == null) {
                layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
                setRecycledViewPool(viewPool)
                itemAnimator = null
                adapter = itemAdapter
            }
        }
        // Both subscriptions use the same 300 ms throttleFirst, so a tap passes and repeats within
        // that window are dropped; only the action button subscription is returned to the caller.
        RxUtil.subscribeObservable(
            RxViewClicks.clicks(binding.titleText)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AppSchedulers.mainThread())
        ) {
            (eventListener as Listener).onReviewsClick()
        }
        return RxUtil.subscribeObservable(
            RxViewClicks.clicks(binding.actionButton)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AppSchedulers.mainThread())
        ) {
            (eventListener as Listener).onReviewsClick()
        }

    }

    companion object {
        private val FACTORY: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> SkillReviewViewHolder =
            SkillReviewFactory
        /**
         * Items match only when fully equal, and matched items count as unchanged when their
         * titles are equal.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewHomeUIItem.SkillReview>() {
            override fun areItemsTheSame(
                oldItem: NewHomeUIItem.SkillReview,
                newItem: NewHomeUIItem.SkillReview
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: NewHomeUIItem.SkillReview,
                newItem: NewHomeUIItem.SkillReview
            ): Boolean = oldItem.title == newItem.title
        }

        fun factory(): (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> SkillReviewViewHolder =
            FACTORY

        fun diffCallback(): DiffUtil.ItemCallback<NewHomeUIItem.SkillReview> =
            DIFF_CALLBACK
    }

    private object SkillReviewFactory :
        (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> SkillReviewViewHolder {
        override fun invoke(
            parent: ViewGroup,
            listener: ItemEventListener,
            viewPool: RecyclerView.RecycledViewPool
        ) = create(parent, listener, viewPool)

        fun create(
            parent: ViewGroup,
            listener: ItemEventListener,
            viewPool: RecyclerView.RecycledViewPool
        ): SkillReviewViewHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val binding = HomeSkillReviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SkillReviewViewHolder(binding, listener, viewPool)
        }
    }
}
