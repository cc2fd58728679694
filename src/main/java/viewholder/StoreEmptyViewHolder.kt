/*
 * Binding does nothing, so the view keeps whatever its layout shows, whatever the item.
 */
package viewholder

import android.view.View
import app.ui.viewholder.BaseViewHolder

/** The store list's row for an item it has no row for: shows nothing. */
class StoreEmptyViewHolder(view: View) : BaseViewHolder(view) {

    override fun bindItem(item: Any) {
    }
}
