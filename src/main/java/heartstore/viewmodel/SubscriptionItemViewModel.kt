/*
 * Holds the observable display state of one subscription product and formats its price texts for
 * the view. bindProduct runs the inherited binding, then copies the extra text, prices, discount
 * flag, period resource and timer values from the StoreProduct. It falls back to null, false or 0
 * when the product or its timer is absent. onSubscribeClick passes the bound product to the
 * ProductListener. The companion's static helpers turn these values into a struck-through sale
 * description, a first-month or per-period price label, and a styled label.
 */
package heartstore.viewmodel

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import cache.store.ProductRepository
import app.store.ProductListener
import com.evnetra.hellobot.R
import com.evnetra.hellobot.heart_store.model.StoreProduct

class SubscriptionItemViewModel(
    cache: ProductRepository,
    private val clickListener: ProductListener
) : ProductInfoViewModel(cache, clickListener) {

    val extraText = ObservableField<String>()
    val discountPriceText = ObservableField<String>()
    val notIncludeSymbolDiscountPrice = ObservableField<String>()
    val notIncludeSymbolPrice = ObservableField<String>()
    val subscriptionPeriodRes = ObservableInt()

    val isDiscount = ObservableBoolean()
    val hasTimer = ObservableBoolean()
    val priceText = ObservableField<String>()

    val endTimeMillis = ObservableLong()
    private val totalTime = ObservableInt()

    fun onSubscribeClick() {
        // Taps are ignored while getProduct() yields null.
        val product = getProduct() ?: return
        clickListener.onProductSelected(product)
    }

    override fun bindProduct(product: StoreProduct?) {
        super.bindProduct(product)
        extraText.set(product?.extraProduct)
        discountPriceText.set(product?.discountPriceString)
        notIncludeSymbolDiscountPrice.set(product?.getNotIncludeSymbolDiscountPrice())
        hasTimer.set(product?.timerInfo != null)

        // This must be set before priceText, which reads the flag back to choose between the
        // discounted and the regular price string.
        isDiscount.set(product?.isDiscount() ?: false)
        notIncludeSymbolPrice.set(product?.getNotIncludeSymbolPrice())
        // 0 stands for no period resource; bindFirstMonthPrice skips binding when it receives 0.
        subscriptionPeriodRes.set(product?.getSubscriptionPeriodStringResource() ?: 0)
        priceText.set(
            if (isDiscount.get()) {
                product?.discountPriceString
            } else {
                product?.priceString
            }
        )
        // A product without timerInfo resets both timer values to 0, so a reused item drops the
        // previous product's timer.
        totalTime.set(product?.timerInfo?.totalTime ?: 0)
        endTimeMillis.set(product?.timerInfo?.endTimeMillis ?: 0L)

    }

    companion object SubscriptionTextSpans {
        @JvmStatic
        fun bindSaleDescription(
            textView: TextView,
            discountedPrice: String?,
            originalPrice: String?
        ) {
            val context = textView.context ?: return

            val fullText = context.getString(
                R.string.heart_screen_description_subscription_sale,
                discountedPrice,
                originalPrice
            )

            // This substring is formatted with discountedPrice alone and must appear verbatim
            // inside fullText to be styled.
            val originalPriceWithPrice = context.getString(
                R.string.heart_screen_description_subscription_sale_point,
                discountedPrice
            )

            val spannable = SpannableString(fullText)
            // Only the first match is styled; a match at index 10 with length 5 covers characters
            // 10 to 14. With no match, the method returns and the view keeps its previous text.
            val startIndex = fullText.indexOf(originalPriceWithPrice)
            val endIndex = startIndex + originalPriceWithPrice.length
            if (startIndex < 0) return

            // Grey colour and strikethrough both cover the same range.
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_600)),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                StrikethroughSpan(),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            textView.text = spannable
        }

        @JvmStatic
        fun bindFirstMonthPrice(
            textView: TextView,
            discountedPrice: String?,
            subscriptionPeriodStringResource: Int,
            isDiscount: Boolean
        ) {
            // With a null price or a 0 resource, nothing is written and the view keeps its
            // previous text.
            if (discountedPrice != null && subscriptionPeriodStringResource != 0) {
                val context = textView.context ?: return
                // The period string is resolved even when isDiscount is true and it goes unused,
                // so the resource id must still be valid.
                val subscriptionPeriod = context.getString(subscriptionPeriodStringResource)
                val fullText = if (isDiscount) {
                    context.getString(
                        R.string.heart_screen_label_subscription_first_month_price,
                        discountedPrice
                    )
                } else {
                    context.getString(
                        R.string.heart_screen_label_subscription_price,
                        discountedPrice,
                        subscriptionPeriod
                    )
                }

                textView.text = fullText
            }
        }

        /**
         * The offer sheet's label: its text in the label colour (0 keeps the current colour), bold
         * when highlighted.
         */
        @JvmStatic
        fun bindLabel(textView: TextView, text: String?, color: Int, highlighted: Boolean) {
            textView.text = text
            if (color != 0) textView.setTextColor(color)
            // The typeface is set in both cases, so a reused view does not stay bold.
            textView.typeface = if (highlighted) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
