/*
 * Shows a list of matching candidates, using one holder layout for every row. Each holder gets the
 * QuickMatchingStore the adapter was built with, so all rows share that store. Binding hands the
 * holder the candidate at its position. On attach the holder's release runs after the base
 * handling, and on detach its unbind runs before the base handling.
 */
package matching.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.QuickMatchingCandidateBinding
import app.ui.adapter.BaseRecyclerViewAdapter

import chat.holder.MatchingCandidateViewHolder

import com.evnetra.hellobot.matching.model.MatchingCandidate

import matching.store.QuickMatchingStore

class QuickCandidateAdapter(private val quickSelectedDataHolder: QuickMatchingStore) :
    BaseRecyclerViewAdapter() {

    fun bindCandidate(target: MatchingCandidateViewHolder, position: Int) {
        // A position past the end returns early, and an entry that is not a MatchingCandidate
        // makes the cast throw.
        target.bind(items.getOrNull(position) as MatchingCandidate? ?: return)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchingCandidateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MatchingCandidateViewHolder(
            QuickMatchingCandidateBinding.inflate(inflater, parent, false),
            quickSelectedDataHolder
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only MatchingCandidateViewHolder.
        val target = holder as MatchingCandidateViewHolder
        bindCandidate(target, position)
    }

    fun attachHolder(holder: MatchingCandidateViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.release()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        attachHolder(holder as MatchingCandidateViewHolder)
    }

    fun detachHolder(holder: MatchingCandidateViewHolder) {
        holder.unbind()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        detachHolder(holder as MatchingCandidateViewHolder)
    }
}
