/*
 * Common base for package list rows, so an adapter can bind any PackageItem through one abstract
 * call.
 */
package app.packageproduct.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.hellobot.package_product.model.PackageItem

abstract class PackageItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: PackageItem)
}
