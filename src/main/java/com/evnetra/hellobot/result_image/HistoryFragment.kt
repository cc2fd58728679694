/*
 * onCreateView binds ResultHistoryListViewModel to the layout, sets a three-column grid with
 * HistoryAdapter and starts the first load. The view model and every view holder share one
 * EditingHolder, so the selection made in the rows is the same one a delete request works on. Row
 * taps and delete requests come back through HistoryListener and failures through FailHandler. The
 * view model's subscriptions are disposed in onDestroy.
 */
package com.evnetra.hellobot.result_image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import adapter.BaseListAdapter
import app.binding.ResultHistoryListViewModel
import app.chatlog.ActionType
import app.databinding.FragmentResultHistoryBinding
import app.databinding.ResultHistoryItemBinding
import app.editing.EditingHolder
import app.grid.HistoryListener
import app.paging.Paginator
import com.evnetra.hellobot.BR
import com.evnetra.hellobot.R
import com.evnetra.hellobot.result_image.model.ResultHistory
import failure.FailHandler
import network.handleActivityError
import result.repository.ResultRepository
import ui.resultimage.ResultHistoryViewHolder

/**
 * The History tab of the result images screen: every result image the user kept, three to a row.
 * Its edit button turns on selection, a tap selects an image, and delete removes the selected ones
 * on the server before the list is loaded again.
 */
class HistoryFragment : Fragment(), HistoryListener, FailHandler {

    /**
     * Created once per fragment, so edit mode and the selection outlive a rebuilt view.
     */
    private val editingHolder = EditingHolder()

    /**
     * Lazy, so it is first built in onCreateView. It lives as long as the fragment rather than its
     * view, which is why disposal waits for onDestroy.
     */
    private val viewModel by lazy {
        ResultHistoryListViewModel(ResultRepository(this), ActionType.instance, editingHolder, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentResultHistoryBinding>(inflater, R.layout.fragment_result_history, container, false)
        // With the view's lifecycle owner set, LiveData in the layout updates only while this view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        binding.historyList.layoutManager = GridLayoutManager(context, 3)
        binding.historyList.adapter = HistoryAdapter()
        viewModel.loadHistories()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.disposeAll()
    }

    /** A tap outside edit mode opens the image's detail. */
    override fun onHistoryClick(history: ResultHistory) {
        activity?.let { ResultImageDetailActivity.start(it, history) }
    }

    override fun onDeleteRequested(seqs: List<Long>) {
        // The listener reports seqs as Long, and the view model takes an ArrayList of Int, so each
        // seq is narrowed with toInt.
        viewModel.deleteHistories(ArrayList(seqs.map { it.toInt() }))
    }

    override fun onFail(msg: String) {
        activity?.handleActivityError(msg)
    }

    /** The images, and at the end the paginator while more pages remain: shown, it loads the next page. */
    private inner class HistoryAdapter : BaseListAdapter<Any, ResultHistoryViewHolder>(object : DiffUtil.ItemCallback<Any>() {
        /**
         * Two rows are the same item when they are the same object or are both ResultHistory with
         * one seq. The paginator matches only itself.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem === newItem ||
            (oldItem is ResultHistory && newItem is ResultHistory && oldItem.seq == newItem.seq)

        /**
         * Contents count as unchanged only for the identical object, so a reloaded history that
         * keeps its seq is still rebound.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem === newItem
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ResultHistoryViewHolder(
            ResultHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), editingHolder, this@HistoryFragment)

        override fun onBindViewHolder(holder: ResultHistoryViewHolder, position: Int) {
            when (val item = getItem(position)) {
                is ResultHistory -> holder.bindHistory(item)
                is Paginator -> item.loadNextPage()
            }
        }

        override fun onViewAttachedToWindow(holder: ResultHistoryViewHolder) = holder.onRecycled()

        override fun onViewDetachedFromWindow(holder: ResultHistoryViewHolder) = holder.onDetached()
    }
}
