/*
 * Holds the prices of a matching selection and formats them as a styled label. Setting selection
 * copies its price into price, or 0 when the selection is null, and its originalPrice into
 * originalPrice, or -1 when null. bindQuickPrice is a static helper that turns those two numbers
 * into text on a TextView. It bolds the price and strikes through the original only when there is
 * a discount.
 */
package matching.price

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.common.util.addOnChange
import com.evnetra.hellobot.R
import com.evnetra.hellobot.matching.model.MatchingSelection

class MatchingPriceViewModel : BaseObservable() {
    val selection = ObservableField<MatchingSelection>()
    val price = ObservableInt()
    /**
     * -1 marks "no original price"; bindQuickPrice strikes out an original only when it is above
     * price, so -1 stays hidden for any non-negative price.
     */
    val originalPrice = ObservableInt(-1)

    init {
        // Each change of selection re-derives both prices, which keeps them in step with the
        // current selection.
        selection.addOnChange {
            price.set(it.get()?.price ?: 0)
            originalPrice.set(it.get()?.originalPrice ?: -1)
        }
    }

    companion object {
        @JvmStatic
        fun bindQuickPrice(textView: TextView, price: Int, originalPrice: Int) {
            val context = textView.context ?: return
            // Both prices use the same format string, so the struck-out original reads in the same
            // style as the current price.
            val originalPriceText = context.getString(
                R.string.matching_screen_label_quick_price,
                originalPrice
            )
            val priceText = context.getString(
                R.string.matching_screen_label_quick_price,
                price
            )
            val prefix =
                context.getString(R.string.matching_screen_label_quick_price_prefix)
            val postfix =
                context.getString(R.string.matching_screen_label_quick_price_postfix)
            val ssb = SpannableStringBuilder()
            ssb.append("$prefix ")
            val sb =
                StyleSpan(Typeface.BOLD)
            // start records where the bold span begins, after the prefix and its trailing space.
            var start = ssb.length
            ssb.append(priceText)
            ssb.setSpan(sb, start, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Example: price 900 and originalPrice 1200 give prefix, a bold 900, then a struck-out
            // 1200 in parentheses, then postfix. With originalPrice -1 or 900, the parenthesized
            // part is left out.
            if (originalPrice > price) {
                ssb.append("(")
                val ss = StrikethroughSpan()
                start = ssb.length
                ssb.append(originalPriceText)
                ssb.setSpan(ss, start, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.append(")")
            }
            ssb.append(postfix)
            // The builder is wrapped in an immutable SpannedString before it is set on the view.
            textView.text = SpannedString(ssb)
        }
    }
}
