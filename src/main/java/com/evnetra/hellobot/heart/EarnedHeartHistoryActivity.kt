/*
 * Shows the full list of hearts earned, page by page, on a screen of its own.
 * HeartHistoryDataSource holds the rows and is bound to the layout as its view model. The adapter
 * draws EarnedHeartHistory items as rows and a Paginator item as a progress bar that starts the
 * next page when it is bound. The source's requests are disposed when the activity is destroyed.
 */
package com.evnetra.hellobot.heart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemListAdapter
import app.databinding.EarnedHeartHistoryBinding
import app.databinding.EarnedHeartHistoryItemBinding
import app.heartstore.viewmodel.HeartHistoryDataSource
import app.paging.Paginator
import com.evnetra.hellobot.BR
import com.evnetra.hellobot.heart.model.EarnedHeartHistory
import failure.FailHandler
import network.handleActivityError

/**
 * The heart info's "More": every heart earned (activity_earned_heart_history), newest first. Its binding
 * shows HeartHistoryDataSource's histories; the paginator row at the end loads the next page once shown.
 */
class EarnedHeartHistoryActivity : AppCompatActivity(), FailHandler {

    /**
     * Lazy so the HeartInfoApi is built with this activity, already created, as its failure
     * handler.
     */
    private val dataSource by lazy { HeartHistoryDataSource(HeartInfoApi(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = EarnedHeartHistoryBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.historyList.adapter = HistoryAdapter()
        binding.setVariable(BR.viewModel, dataSource)
        setContentView(binding.root)
        // Runs after the adapter and the binding are set so the first page has a list to appear
        // in.
        dataSource.loadFirstPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        dataSource.disposeAll()
    }

    override fun onFail(msg: String) {
        handleActivityError(msg)
    }

    /** The hearts earned as earned_heart_history_item rows, then the paginator while more pages remain. */
    private class HistoryAdapter : ItemListAdapter<Any?, RecyclerView.ViewHolder>() {
        /**
         * Any Paginator item gets the progress row; every other item is treated as a history row.
         */
        override fun getItemViewType(position: Int) = if (items[position] is Paginator) PAGER else ROW

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == ROW) EarnedHeartHistoryAdapter.Holder(EarnedHeartHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Binding the paginator row is what loads the next page, so it fires each time that
            // row scrolls into view or is rebound; any other item type binds nothing.
            when (val item = items[position]) {
                is EarnedHeartHistory -> (holder as EarnedHeartHistoryAdapter.Holder).run {
                    this.item.setItem(item)
                    binding.executePendingBindings()
                }
                is Paginator -> item.loadNextPage()
            }
        }
    }

    companion object {
        private const val ROW = 0
        private const val PAGER = 1

        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, EarnedHeartHistoryActivity::class.java))
        }
    }
}
