/*
 * Pairs a view type number with a function that builds its view holder, and create calls that
 * function with the parent every time.
 */
package base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Builds the view holder of one view type of a multi-type list: viewType is the number the
 * adapter's view type mapper returns for the items this creator shows.
 */
class ViewHolderCreator(
    val viewType: Int,
    private val creator: (parent: ViewGroup) -> RecyclerView.ViewHolder
) {

    fun create(parent: ViewGroup): RecyclerView.ViewHolder = creator(parent)
}
