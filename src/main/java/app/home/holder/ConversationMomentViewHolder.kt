/*
 * Shows a horizontal, paged strip of conversation moments inside a home-screen row. Each bind
 * stores the row's nextQuery, and a non-null query arms paging. When scrolling nears the end, the
 * holder appends a loading row and asks the listener for the next page; the callback then swaps
 * the loading row for the new moments. Image clicks from moment items come back here and are
 * passed on to the listener, which must implement ConversationMomentActions or the casts throw.
 */
package app.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.home.model.ConversationMomentUiItem
import com.evnetra.hellobot.home.model.NewHomeUIItem
import app.databinding.HomeConversationMomentBinding
import adapter.AdapterBuilder
import adapter.AdapterFactory
import adapter.ItemAdapter
import listener.ItemEventListener
import paging.CollectionPagingConfig
import app.home.viewholder.ConversationMomentViewHolder as ConversationMomentItemViewHolder

class ConversationMomentViewHolder(
    private val binding: HomeConversationMomentBinding,
    event: ItemEventListener,
    private val viewPool: RecyclerView.RecycledViewPool
) : AutoBindViewHolder<NewHomeUIItem.ConversationMoment>(binding.root, event),
    ConversationMomentItemViewHolder.ImageClickListener {
    /**
     * Callbacks the holder's listener must provide: loadMore hands back the next page or null, and
     * openViewer receives the moments, the tapped position and the image view.
     */
    interface ConversationMomentActions : ItemEventListener {
        fun loadMore(query: String, callback: (NewHomeUIItem.ConversationMoment?) -> Unit)
        fun openViewer(items: List<*>, position: Int, iv: ImageView)
    }

    companion object {
        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> ConversationMomentViewHolder =
            { parent, event, viewPool ->
                ConversationMomentViewHolder(
                    HomeConversationMomentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    event,
                    viewPool
                )
            }
        val diffCallback = object : DiffUtil.ItemCallback<NewHomeUIItem.ConversationMoment>() {
            override fun areItemsTheSame(
                oldItem: NewHomeUIItem.ConversationMoment,
                newItem: NewHomeUIItem.ConversationMoment
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: NewHomeUIItem.ConversationMoment,
                newItem: NewHomeUIItem.ConversationMoment
            ): Boolean = oldItem.moments == newItem.moments
        }
    }

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Guards against duplicate page requests: it becomes true whenever a non-null query is stored
     * and false when a request starts.
     */
    private var hasMore: Boolean = false

    // A non-null query means another page can be requested
    var nextQuery: String? = null
        set(value) {
            // Storing null leaves hasMore unchanged, but the scroll check also requires a non-null
            // query, so a stale true cannot start a request.
            if (value != null) hasMore = true
            field = value
        }

    /**
     * Moment rows report image clicks to this holder, while the loading row uses the shared paging
     * creator and the outer event listener.
     */
    private val adapter: ItemAdapter by lazy {
        AdapterFactory.create(
            AdapterBuilder()
                .add(
                    ConversationMomentUiItem.ConversationMomentItem::class,
                    ConversationMomentItemViewHolder.getDiffCallback(),
                    this@ConversationMomentViewHolder,
                    ConversationMomentItemViewHolder.getCreator()
                )
                .add(
                    ConversationMomentUiItem.Loading::class,
                    CollectionPagingConfig.diffCallback,
                    event,
                    CollectionPagingConfig.creator(
                        width = -1,
                        paddingDp = 8.0F,
                        progressStyle = android.R.attr.progressBarStyleSmall,
                        gravity = 1
                    )
                )
        )
    }

    private val scrollListener = ConversationMomentScrollListener()

    inner class ConversationMomentScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Copied into a local so the custom-setter property can be smart-cast to non-null for
            // the call.
            val nextQuery = nextQuery
            // Near the end means the last visible index is at least size − 2, for example index 8
            // in a 10-item list.
            if (hasMore && isNearEnd() && nextQuery != null) {
                // Cleared before the request so further scroll events cannot start a second load
                // while this one is pending.
                hasMore = false
                appendLoadingItem()
                (event as ConversationMomentActions).loadMore(query = nextQuery) {
                    // Works on a copy of the list and drops every loading row. A null page
                    // therefore only removes the spinner and leaves hasMore false, so paging stops
                    // until a later bind supplies a query.
                    val newList = adapter.currentList.toMutableList()
                    newList.removeAll { item -> item is ConversationMomentUiItem.Loading }
                    if (it != null) {
                        newList.addAll(it.moments)
                        adapter.submitList(newList)
                        this@ConversationMomentViewHolder.nextQuery = it.nextQuery
                    } else {
                        adapter.submitList(newList)
                    }
                }
            }
        }
    }

    // Whether the scroll position has reached the last two items of the list
    fun isNearEnd(): Boolean = layoutManager.findLastVisibleItemPosition() >= adapter.currentList.size - 2

    private fun setMoments(moments: NewHomeUIItem.ConversationMoment) {
        binding.conversationMoment = moments
        binding.momentList.apply {
            // This checks the list's own adapter, so the pool and scroll listener are attached
            // only once; adding the listener on every bind would register duplicates.
            if (adapter == null) {
                layoutManager = this@ConversationMomentViewHolder.layoutManager
                adapter = this@ConversationMomentViewHolder.adapter
                animation = null
                setRecycledViewPool(viewPool)
                addOnScrollListener(scrollListener)
            }
        }
        // Each bind takes the row's query, and the setter re-arms paging when that query is
        // non-null.
        nextQuery = moments.nextQuery
    }

    override fun bind(item: NewHomeUIItem.ConversationMoment) {
        setMoments(item)
    }

    private fun appendLoadingItem() {
        val old = adapter.currentList.toMutableList()
        old.add(ConversationMomentUiItem.Loading)
        adapter.submitList(old)
    }

    override fun onImageClick(position: Int, imageView: ImageView) {
        // Only moment rows are passed on. The loading row is only ever appended at the end, so the
        // clicked position still lines up with this filtered list.
        val items = adapter.currentList.filterIsInstance<ConversationMomentUiItem.ConversationMomentItem>()
        (event as ConversationMomentActions).openViewer(items, position, imageView)
    }
}
