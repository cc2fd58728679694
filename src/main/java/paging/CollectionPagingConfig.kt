/*
 * Supplies two pieces for a paged list's trailing loader: a DiffUtil callback for loading items,
 * and a factory that builds the loader row. The factory's signature matches a holder creator that
 * takes a parent, an event listener and a pool. The row ignores the last two, because nothing in
 * it is bound.
 */
package paging

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import listener.ItemEventListener

/**
 * The loading row shown at the end of a paged list while the next page is requested: a progress
 * bar and nothing to bind, so every loading item is the same as any other of its class.
 */
object CollectionPagingConfig {

    /**
     * Two loading items count as the same item whenever they share a class, so the trailing loader
     * survives page updates instead of being removed and added again.
     */
    val diffCallback: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem::class == newItem::class

        // Contents always match, so DiffUtil never asks for a loader row to be rebound; it has no
        // data that could change.
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = true
    }

    /**
     * Creates the loading row: a progress bar of the given style, width (a layout size such as
     * MATCH_PARENT) and gravity, with paddingDp above and below it.
     */
    fun creator(
        width: Int,
        paddingDp: Float,
        progressStyle: Int,
        gravity: Int,
    ): (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> RecyclerView.ViewHolder =
        { parent, _, _ ->
            val context = parent.context
            val padding = (paddingDp * context.resources.displayMetrics.density).toInt()
            val progressBar = ProgressBar(context, null, progressStyle)
            val row = FrameLayout(context).apply {
                // The frame always spans the list's width at wrap-content height, whatever width
                // the bar itself gets.
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // setPadding takes pixels. With paddingDp 8 on a density-2.0 screen the row gets
                // 16 px above and below; toInt drops fractions, so 7.5 px becomes 7.
                setPadding(0, padding, 0, padding)
                // width and gravity apply only to the bar inside the frame. For example,
                // WRAP_CONTENT with Gravity.CENTER_HORIZONTAL gives a centred spinner.
                addView(
                    progressBar,
                    FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, gravity)
                )
            }
            object : RecyclerView.ViewHolder(row) {}
        }
}
