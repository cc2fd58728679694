/*
 * Shows NotiCenterViewModel's notifications. Its live list feeds an adapter with ad, description
 * and notification rows. Scrolling to the last loaded row asks for the next page, pull-to-refresh
 * reloads the first, and click events redraw the clicked row and open its link. Hilt is wired by
 * hand: the component hand-off runs once the context is available, before onCreate, and the
 * view-model factory comes from that component, so the view model gets its dependencies.
 */
package com.evnetra.hellobot.notiCenter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.AdapterBuilder
import adapter.AdapterFactory
import adapter.ItemAdapter
import app.databinding.ActivityNotiCenterBinding
import app.databinding.NotiCenterBinding
import app.notice.NotiCenterHandler
import app.notice.holder.AdmobAdViewHolder
import app.notice.holder.NotiDescriptionViewHolder
import app.notice.holder.NotiItemViewHolder
import app.notification.ui.NotiCenterCallback
import app.ui.lifecycle.EventObserver
import com.evnetra.hellobot.notiCenter.model.NotiItem
import com.evnetra.hellobot.notiCenter.viewmodel.NotiCenterViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The notification centre (the home toolbar's bell): the user's notifications page by page with
 * the unread ones marked; a click marks one read and opens its link.
 */
class NotiCenterActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    private val viewModel: NotiCenterViewModel by viewModels()
    private lateinit var binding: ActivityNotiCenterBinding

    /**
     * One callback, shared by every row type, passes clicks and ad events to the view model.
     */
    private val callback by lazy { NotiCenterCallback(viewModel) }

    /**
     * The ad and description subtypes are registered with their own holders, next to the plain
     * NotiItem holder, all with the same callback.
     */
    private val adapter: ItemAdapter by lazy {
        AdapterFactory.create(
            AdapterBuilder()
                .add(NotiItem.AdmobAdItem::class, AdmobAdViewHolder.DIFF_CALLBACK, callback, AdmobAdViewHolder.FACTORY)
                .add(NotiItem.NotiDescriptionItem::class, NotiDescriptionViewHolder.DIFF_CALLBACK, callback, NotiDescriptionViewHolder.FACTORY)
                .add(NotiItem::class, NotiItemViewHolder.diffCallback, callback, NotiItemViewHolder.factory)
        )
    }

    init {
        addOnContextAvailableListener {
            // The flag limits the component hand-off to once per instance, even if the listener
            // fires again.
            if (!injected) {
                injected = true
                (generatedComponent() as NotiCenterHandler).onNotiCenterCreated(this)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory wraps the default one, so viewModels() can build NotiCenterViewModel with its
     * injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotiCenterBinding.inflate(layoutInflater)
        // A lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        (binding as? NotiCenterBinding)?.setViewModel(viewModel)
        setContentView(binding.root)

        binding.backButton.setOnClickListener { finish() }
        binding.notiList.layoutManager = LinearLayoutManager(this)
        binding.notiList.adapter = adapter
        binding.notiList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // When the last visible row reaches the view model's lastIndex and a next query
                // exists, the next page loads. hasNextPage is cleared first so further scroll
                // events don't request the same page again until it is set true. For example, with
                // lastIndex 19, showing row 19 loads once.
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val next = viewModel.nextQuery
                if (next != null && viewModel.isHasNextPage && last >= viewModel.lastIndex) {
                    viewModel.setHasNextPage(false)
                    viewModel.loadNextPage(next)
                }
            }
        })
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is hidden at once; the reloaded list arrives through notiListLive.
            binding.refreshLayout.isRefreshing = false
            viewModel.loadNotiList()
        }

        // The list is copied into an ArrayList of Any for the adapter; a null list submits null.
        viewModel.notiListLive.observe(this) { list ->
            adapter.submitList(list?.let { ArrayList<Any>(it) })
        }
        viewModel.clickEventsLive.observe(this, EventObserver {
            // A click event is a Pair of the row position and its NotiItem. The row is redrawn so
            // its read mark updates before the link opens.
            val event = it as Pair<*, *>
            val position = event.first as Int
            val item = event.second as NotiItem
            adapter.notifyItemChanged(position)
            openLink(item.linkUrl)
        })
        // A top event scrolls the list back to its first row.
        viewModel.topEventsLive.observe(this, EventObserver { binding.notiList.smoothScrollToPosition(0) })
        // The ad is requested before the first page loads.
        viewModel.loadInitialAd()
        viewModel.loadNotiList()
    }

    /** A notification's link is one of the app's deep links (or a web page). */
    private fun openLink(linkUrl: String) {
        // An empty link leaves the click with only the row redraw.
        if (linkUrl.isEmpty()) return
        // setPackage limits the link to this app's activities. If none of them matches, the click
        // does nothing instead of throwing ActivityNotFoundException.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)).setPackage(packageName)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }
}
