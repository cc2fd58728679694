/*
 * Renders one goods card, reports taps on it, and supplies binding helpers for price text and
 * price-row padding. bind puts the item into the data binding and subscribes to throttled clicks
 * on the card root. The click handler casts the holder's event listener to GoodsClickListener, so
 * the supplied listener must implement that interface. PriceFormatter keeps a weak map from each
 * text view to the colors it had before being struck through, so a crossed call followed by an
 * uncrossed one restores the original look. The companion exposes the factory and diff callback
 * that GoodsListViewHolder registers for GoodsItem.
 */
package app.home.holder

import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.util.subscribeObservable
import app.databinding.HomeGoodsItemBinding
import app.ui.clicks.RxViewClicks
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.home.model.GoodsItem
import io.reactivex.disposables.Disposable
import listener.ItemEventListener
import schedulers.AppSchedulers
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

class GoodsViewHolder(
    private val binding: HomeGoodsItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<GoodsItem>(binding.root, event) {
    /**
     * A click within 300 ms of an accepted click is dropped, so a double tap yields one
     * onGoodsClick. The position sent is adapterPosition read at click time, not at bind time.
     */
    private fun bindGoods(item: GoodsItem): Disposable {
        binding.item = item
        return RxViewClicks.clicks(binding.root)
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .subscribeOn(AppSchedulers.mainThread())
            .subscribeObservable { (event as GoodsClickListener).onGoodsClick(adapterPosition, item) }
    }

    override fun bind(item: GoodsItem) {
        bindGoods(item)
    }

    interface GoodsClickListener : ItemEventListener {
        fun onGoodsClick(position: Int, goodsItem: GoodsItem)
    }

    object PriceFormatter {
        /**
         * Weak keys let discarded text views drop out of the map without an explicit removal.
         */
        private val defaultColors = WeakHashMap<TextView, ColorStateList>()

        @JvmStatic
        fun setPrice(textView: TextView, price: String, priceCrossed: Boolean) {
            // Nothing changes when the view has no context.
            val context = textView.context ?: return
            textView.text = price

            // A crossed price gets gray text, and the strike-through flag is OR'd onto the
            // existing paint flags so other flags are kept. When priceCrossed is false, the
            // earlier text color is restored and only the strike-through flag is cleared.
            if (priceCrossed) {
                // getOrPut saves the colors only on the first crossed call, so repeated crossed
                // calls keep the real original rather than the gray.
                defaultColors.getOrPut(textView) { textView.textColors }
                textView.setTextColor(ContextCompat.getColor(context, R.color.gray_500))
                textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                // If the view was never crossed, nothing was saved and its current color is left
                // as it is.
                defaultColors.remove(textView)?.let { textView.setTextColor(it) }
                textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }

        @JvmStatic
        fun applyPadding(view: LinearLayout, hasRating: Boolean) {
            val context = view.context ?: return

            // All three values are dimension resources converted to whole pixels.
            val paddingWithRating = context.resources.getDimensionPixelSize(R.dimen.home_goods_price_text_padding_with_rating)
            val paddingWithoutRating = context.resources.getDimensionPixelSize(R.dimen.home_goods_price_text_padding_without_rating)
            val bottomPaddingWithoutRating = context.resources.getDimensionPixelSize(R.dimen.home_goods_price_text_bottom_padding_without_rating)

            // With a rating, the bottom padding is zero; without one, extra bottom padding is
            // added. The horizontal padding is taken from the view's current values.
            if (hasRating) {
                view.setPadding(view.paddingStart, paddingWithRating, view.paddingRight, 0)
            } else {
                view.setPadding(view.paddingStart, paddingWithoutRating, view.paddingRight, bottomPaddingWithoutRating)
            }
        }
    }

    companion object {
        /**
         * The pool argument is accepted but not used, since a card holds no nested list.
         */
        val CREATOR = { parent: ViewGroup, event: ItemEventListener, _: RecyclerView.RecycledViewPool ->
            GoodsViewHolder(
                binding = HomeGoodsItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                event = event
            )
        }

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GoodsItem>() {
            // Cards with the same name count as the same item, and full equality then decides
            // whether to rebind.
            override fun areItemsTheSame(oldItem: GoodsItem, newItem: GoodsItem): Boolean =
                oldItem.name == newItem.name

            override fun areContentsTheSame(oldItem: GoodsItem, newItem: GoodsItem): Boolean =
                oldItem == newItem
        }
    }
}
