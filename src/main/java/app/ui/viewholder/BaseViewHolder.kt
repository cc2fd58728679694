/*
 * RecyclerView holder base: subclasses bind any item, while the recycle and detach hooks do
 * nothing by default.
 */
package app.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View)
    : RecyclerView.ViewHolder(view) {

    abstract fun bindItem(item: Any)

    open fun onRecycled() {
    }

    open fun onDetached() {
    }
}
