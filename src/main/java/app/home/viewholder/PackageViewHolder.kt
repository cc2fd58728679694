/*
 * Binds a package product card on the home screen and reports taps on it together with the
 * holder's adapter position. The companion gives the adapter a factory for creating holders. It
 * also gives diff rules that match packages by seq and compare contents with equals. A static
 * helper writes the view count text and moves the text's start margin depending on whether a
 * rating is shown beside it. The listener passed to this holder must implement
 * PackageClickListener, or the cast in the click handler throws when a tap arrives.
 */
package app.home.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import schedulers.AppSchedulers
import app.common.util.subscribeNext
import app.databinding.PackageProductItemAtHomeBinding
import app.ui.clicks.clicks
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import listener.ItemEventListener
import com.evnetra.hellobot.R
import com.evnetra.hellobot.home.model.PackageAtHome
import java.util.concurrent.TimeUnit

class PackageViewHolder(
    private val binding: PackageProductItemAtHomeBinding,
    event: ItemEventListener
) :
    AutoBindViewHolder<PackageAtHome>(binding.root, event) {
    companion object PackageViewHolderCompanion {
        /**
         * The view pool argument is unused, and attachToRoot is false because RecyclerView adds
         * the holder's view itself.
         */
        val inflater: (parent: ViewGroup, event: ItemEventListener, viewPool: RecyclerView.RecycledViewPool) -> PackageViewHolder =
            { parent, event, _ ->
                val itemBinding = PackageProductItemAtHomeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PackageViewHolder(itemBinding, event)
            }

        val diffCallback = object : DiffUtil.ItemCallback<PackageAtHome>() {
            private fun isItemSame(oldItem: PackageAtHome, newItem: PackageAtHome): Boolean {
                // Identity is the seq alone, so a package whose other fields change but whose seq
                // stays the same is treated as an update of the same row.
                return oldItem.seq == newItem.seq
            }

            private fun isContentSame(
                oldItem: PackageAtHome,
                newItem: PackageAtHome
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: PackageAtHome, newItem: PackageAtHome): Boolean {
                return isItemSame(oldItem, newItem)
            }

            override fun areContentsTheSame(
                oldItem: PackageAtHome,
                newItem: PackageAtHome
            ): Boolean {
                return isContentSame(oldItem, newItem)
            }
        }

        // Shows the view count, shifting it when a rating is shown beside it.
        @JvmStatic
        fun setViewCount(
            textView: TextView,
            count: String?,
            hasScore: Boolean
        ) {
            val context = textView.context
            // With a null context or count the method returns without touching the view, so on a
            // recycled view the text and margin keep their earlier values.
            if (context != null && count != null) {
                // This cast requires the TextView's parent to be a ConstraintLayout; any other
                // LayoutParams type throws ClassCastException.
                val layoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
                val text = if (hasScore) {
                    layoutParams.marginStart = context.resources.getDimensionPixelSize(
                        R.dimen.home_skill_view_number_with_rating
                    )
                    // The label with a dot is used when a rating precedes the count, and the wider
                    // or narrower start margin is taken from the matching dimension resource.
                    context.getString(R.string.home_screen_label_skill_view_count_with_dot, count)
                } else {
                    layoutParams.marginStart = context.resources.getDimensionPixelSize(
                        R.dimen.home_skill_view_number_without_rating
                    )
                    context.getString(R.string.home_screen_label_skill_view_count, count)
                }
                textView.text = text
                // Assigning the params back is what applies the changed marginStart, since
                // setLayoutParams requests a new layout.
                textView.layoutParams = layoutParams
            }
        }
    }

    interface PackageClickListener : ItemEventListener {
        fun onPackageClicked(position: Int, h: PackageAtHome)
    }

    private fun bindClicks(h: PackageAtHome) = with(binding) {
        // Sets the binding's packageItem variable so the layout shows this package's data.
        packageItem = h

        root.clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribeOn(AppSchedulers.mainThread())
            .subscribeNext {
                (eventListener as PackageClickListener)
                    .onPackageClicked(this@PackageViewHolder.adapterPosition, h)
            }
    }

    override fun bind(item: PackageAtHome) {
        bindClicks(item)
    }
}
