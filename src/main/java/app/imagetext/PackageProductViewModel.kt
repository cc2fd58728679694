/*
 * Copies a PackageProduct into bindable fields and keeps skillList filled while expanded and empty
 * while collapsed. Setting productLiveData restores the product's saved expanded state, recounts
 * unused skills and refreshes the list. toggleExpanded flips the state and writes it back to the
 * product, so that state comes back when the product is set again. RemainingCountBinder renders
 * the count as styled text.
 */
package app.imagetext

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.common.util.onChanged
import app.common.util.updateListInPlace
import com.evnetra.hellobot.R
import com.evnetra.hellobot.package_product.model.PackageProduct
import com.evnetra.hellobot.package_product.model.PackageProductSkill

class PackageProductViewModel : BaseObservable() {

    val productLiveData = ObservableField<PackageProduct>()

    val title = ObservableField<String>()
    val mainImageUrl = ObservableField<String>()
    val chatbotInfo = ObservableField<String>()
    val skillList = ObservableArrayList<PackageProductSkill>()
    val remainingCount = ObservableInt(0)
    val expanded = ObservableBoolean(true)

    init {
        // Collapsing or expanding after load refreshes the list through this listener.
        expanded.onChanged { refreshSkills() }
        productLiveData.onChanged {
            title.set(productLiveData.get()?.title)
            mainImageUrl.set(productLiveData.get()?.mainImageUrl)
            chatbotInfo.set(productLiveData.get()?.chatbotInfo)
            expanded.set(productLiveData.get()?.isExpanded ?: true)
            updateRemainingCount()
            // This call is needed because ObservableBoolean only notifies when its value changes,
            // so a new product with the same expanded state would otherwise keep the old skills.
            refreshSkills()
        }
    }

    private fun refreshSkills() {
        if (expanded.get()) {
            skillList.updateListInPlace(productLiveData.get()?.skills ?: arrayListOf())
        } else {
            skillList.clear()
        }
    }

    private fun updateRemainingCount() {
        // A null product or null skill list leaves the previous count in place; for example, five
        // skills with three used gives 2.
        productLiveData.get()?.skills?.let { list ->
            remainingCount.set(list.filter { !it.alreadyUsed }.size)
        }
    }

    fun toggleExpanded() {
        expanded.set(!expanded.get())
        productLiveData.get()?.isExpanded = expanded.get()
    }

    object RemainingCountBinder {
        // Shows the count in bold gray followed by the "left" label
        @BindingAdapter("remainingCount")
        @JvmStatic
        fun setRemainingCountText(textView: TextView, count: Int) {
            val context = textView.context ?: return
            val spannable = SpannableStringBuilder()
            val boldStart = spannable.length
            // Arguments are evaluated left to right, so the start is the length before the count
            // is appended and the end is the length after it; for count 12 the span covers 0 to 2.
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_900)),
                spannable.length,
                spannable.append(count.toString()).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(StyleSpan(Typeface.BOLD), boldStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // The spans exclude their end, so this label appended after them gets neither the
            // color nor the bold style.
            spannable.append(context.getString(R.string.package_purchase_screen_label_left))

            textView.text = SpannedString(spannable)
        }
    }
}
