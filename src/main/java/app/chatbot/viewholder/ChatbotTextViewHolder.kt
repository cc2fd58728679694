/*
 * Shows one chatbot message as HTML-formatted text. When the holder was created for the
 * guide-training type, it first tints the oval image and the text gray and applies a
 * guide-specific text size.
 */
package app.chatbot.viewholder

import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.evnetra.hellobot.R
import app.ui.viewholder.BaseViewHolder

/**
 * 텍스트를 렌더링하는 Viewholder
 * @property itemView
 * @property type
 */
class ChatbotTextViewHolder(itemView: View, private val type: String?) : BaseViewHolder(itemView) {

    private val ovalImage = itemView.findViewById<ImageView>(R.id.img_oval)
    private val contentText = itemView.findViewById<TextView>(R.id.content_text)

    /**
     * An item that is not a String makes this cast throw.
     */
    override fun bindItem(item: Any) {
        bindItem(item as String)
    }

    /**
     * @param item 챗봇이 내보내고자 하는 메시지
     */
    fun bindItem(item: String) {
        // type is fixed for each holder, so only holders built for guide training get the gray
        // styling. Other holders keep their layout's colors and size.
        if (type == ChatbotMessageType.GUIDE_TRAINING.value) {
            ovalImage.setColorFilter(
                ContextCompat.getColor(ovalImage.context, R.color.gray_600),
                PorterDuff.Mode.SRC_IN
            )
            contentText.setTextColor(ContextCompat.getColor(contentText.context, R.color.gray_600))
            // The size is read in pixels and set with COMPLEX_UNIT_PX, so the dimension is not
            // scaled a second time.
            contentText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                contentText.context.resources.getDimensionPixelSize(R.dimen.guide_training_text_size)
                    .toFloat()
            )
        }
        contentText.text = HtmlCompat.fromHtml(item, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
