/*
 * Builds a fixed guide label for a package row: a prefix, a space, a colored and underlined link
 * text, then a postfix, all taken from string resources. The label is built once in init, so bind
 * leaves it as is. A tap anywhere on the text sends a VIEW intent with an in-app deep link.
 */
package app.packageproduct.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.PackageGuideItemBinding
import com.evnetra.hellobot.R
import com.evnetra.hellobot.package_product.model.PackageItem

class CsLabelViewHolder(
    binding: PackageGuideItemBinding
) : PackageItemViewHolder(binding.root) {
    init {
        val context = binding.root.context
        val mail = context?.getString(R.string.package_purchase_screen_label_cs_prefix)
        val mailToDev = context?.getString(R.string.package_purchase_screen_label_cs_deeplink)
        val end = context?.getString(R.string.package_purchase_screen_label_cs_postfix)
        binding.guideText.apply {
            val spannableBuilder = SpannableStringBuilder()
            spannableBuilder.append(mail + " ")
            val underlineSpan = UnderlineSpan()
            // underlineStart and begin both equal the length after the prefix and space, so both
            // spans cover only the link text; for example, a 3-character prefix gives 4, and a
            // 5-character link makes both spans cover [4, 9).
            val underlineStart = spannableBuilder.length
            val linkTextColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_400))
            val begin = spannableBuilder.length
            spannableBuilder.append(mailToDev)
            // The exclusive end stops the postfix appended next from taking the color or
            // underline.
            spannableBuilder.setSpan(linkTextColor, begin, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableBuilder.setSpan(underlineSpan, underlineStart, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableBuilder.append(end)
            text = SpannedString(spannableBuilder)
        }
        binding.guideText.setOnClickListener { openMailToDevs(context, it) }
    }

    override fun bind(item: PackageItem) {
        // The label is fully set up in init.
    }

    private fun openMailToDevs(context: Context, view: View) {
        val scheme = context.getString(R.string.hellobot_scheme)
        val uri = Uri.parse("$scheme://more/mailToDevs")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The intent is started from the clicked view's context; the context parameter is used
        // only to read the scheme string.
        val context = view.context
        context?.startActivity(intent)
    }
}
