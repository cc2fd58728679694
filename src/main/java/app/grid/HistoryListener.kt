/*
 * Two callbacks: one opens a single history, the other asks to delete a batch of histories by
 * their Long seqs.
 */
package app.grid

import com.evnetra.hellobot.result_image.model.ResultHistory

/**
 * What the result image history lists report: a history opened, and histories to delete.
 */
interface HistoryListener {
    fun onHistoryClick(history: ResultHistory)

    fun onDeleteRequested(seqs: List<Long>)
}
