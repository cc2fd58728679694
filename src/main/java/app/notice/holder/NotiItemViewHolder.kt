/*
 * Binds one notification row: it sets the title by the item's subtype, shades unread rows and
 * shows a relative time label. Heart and chatbot titles are templates. A placeholder token is
 * replaced, then spans recolor the inserted value, and for hearts a marker becomes an inline icon.
 * Clicks go to the event listener cast to NotiItemListener, with a callback that marks the item
 * read and rebinds it. The companion provides the holder factory, the time formatter and a
 * DiffUtil callback keyed on seq. ImageBinder holds data-binding adapters for image and background
 * attributes.
 */
package app.notice.holder

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.util.DateFormatter
import app.databinding.NotiItemBinding
import app.text.span.CenteredImageSpan
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.notiCenter.model.NotiItem
import listener.ItemEventListener
import java.util.concurrent.TimeUnit

class NotiItemViewHolder(private val binding: NotiItemBinding, holderEvent: ItemEventListener) : AutoBindViewHolder<Any>(binding.root, holderEvent) {
    override fun bind(item: Any) {
        // The adapter must hand only NotiItem values to this holder, or the cast throws
        // ClassCastException.
        bindNotiItem(item as NotiItem)
    }

    fun bindNotiItem(item: NotiItem) {
        // Falls back to the root view's context when the inherited context is null.
        val context = context ?: binding.root.context
        bindItemViews(item, context)
    }

    private fun bindItemViews(item: NotiItem, context: Context) {
        // Hands the item to the layout's binding expressions; the title text is then set directly
        // for each subtype.
        binding.setItem(item)
        // Basic items show their title unchanged; a subtype not matched here leaves the title text
        // as it was.
        if (item is NotiItem.BasicNotiItem) {
            binding.titleText.text = item.title
        } else if (item is NotiItem.HeartNotiItem) {
            bindHeartTitle(item, context)
        } else if (item is NotiItem.ChatbotNotiItem) {
            bindChatbotTitle(item, context)
        }
        // Only unread rows get the highlight color here; read rows get no background call in this
        // method.
        if (!item.isClicked) {
            binding.root.setBackgroundResource(R.color.main_200)
        }
        // Example: created 90 minutes ago gives 5,400,000 ms, which falls in the hour branch of
        // formatTimestamp and shows 1 hour.
        val elapsedTime = System.currentTimeMillis() - item.createdAt
        binding.timeText.text = formatTimestamp(item.createdAt, elapsedTime, context)
        // The event listener must implement NotiItemListener or this cast throws; the callback
        // sets isClicked and rebinds so the row's bindings refresh.
        binding.root.setOnClickListener {
            (eventListener as NotiItemListener).onItemClick(adapterPosition, item) {
                item.isClicked = true
                binding.setItem(item)
            }
        }
    }

    private fun bindHeartTitle(item: NotiItem.HeartNotiItem, context: Context) {
        // The split needs the heart token to occur at least once, or components[1] is out of
        // range. Example: count 5 with prefix "You got " gives "You got {heart}5 ...".
        val template = item.title
        val number = item.heartCount
        val targetString = "{{하트개수}}"
        val replacement = "{heart}$number"
        val components = template.split(targetString)
        binding.titleText.text = components[0] + replacement + components[1]
        // Both icon width and height use the margin_16 dimension.
        applyHeartSpan(
            binding.titleText, context, "{heart}", R.drawable.icon_heart_regular, number.toString(),
            context.resources.getDimensionPixelSize(R.dimen.margin_16),
            context.resources.getDimensionPixelSize(R.dimen.margin_16)
        )
    }

    /**
     * Colors the count red and replaces the marker text with a centered drawable of the given
     * size. It returns without changing the view if the drawable can't be loaded.
     */
    private fun applyHeartSpan(view: TextView, context: Context, text: String, heartResId: Int, number: String, width: Int, height: Int) {
        val spannable = SpannableStringBuilder(view.text)
        val colorSpan =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.red))
        // mutate() detaches this drawable's state from others loaded from the same resource before
        // it is sized to width by height.
        val image = ContextCompat.getDrawable(view.context, heartResId)?.apply {
            mutate()
            setBounds(0, 0, width, height)
        } ?: return
        // Both searches find the first case-sensitive match, and the End variables hold lengths.
        // Example: in "You got {heart}5", the marker spans 8..15 and "5" spans 15..16.
        val targetStartNumber = view.text.indexOf(number, 0, false)
        val targetEndNumber = number.length
        val targetStart = view.text.indexOf(text, 0, false)
        val targetEnd = text.length
        spannable.setSpan(
            colorSpan,
            targetStartNumber,
            targetStartNumber + targetEndNumber,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            CenteredImageSpan(image),
            targetStart,
            targetStart + targetEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // SPANNABLE buffer type keeps the color and image spans on the displayed text.
        view.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Replaces the chatbot placeholder with the name and then colors it. As with hearts, the token
     * must be present for components[1] to exist.
     */
    private fun bindChatbotTitle(item: NotiItem.ChatbotNotiItem, context: Context) {
        val chatbotName = item.chatbotName
        val original = item.title
        val spritStr = "{{챗봇이름}}"
        val components = original.split(spritStr)
        binding.titleText.text = components[0] + chatbotName + components[1]
        highlightText(binding.titleText, context, chatbotName)
    }

    /**
     * Colors the first case-sensitive occurrence of the given text red, whatever text precedes it.
     */
    private fun highlightText(view: TextView, context: Context, number: String) {
        val spannable = SpannableStringBuilder(view.text)
        val colorSpan =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.red))
        val targetStart = view.text.indexOf(number, 0, false)
        val targetEnd = number.length
        spannable.setSpan(
            colorSpan,
            targetStart,
            targetStart + targetEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        view.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * onItemClick receives the adapter position, the item and a callback that marks the item read
     * and rebinds the row when invoked.
     */
    interface NotiItemListener : ItemEventListener {
        fun onItemClick(position: Int, item: NotiItem, clickAction: () -> Unit)
    }

    companion object {
        /**
         * Ignores the pool argument and inflates without attaching to the parent, as RecyclerView
         * requires.
         */
        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> NotiItemViewHolder = { parent, event, _ ->
            val binding = NotiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NotiItemViewHolder(binding, event)
        }

        /**
         * Buckets: under 1 hour shows minutes, under 1 day hours, under 7 days days, and older
         * shows month and day of createdAt. Example: 3 days 5 hours elapsed gives days = 3.
         */
        fun formatTimestamp(createdAt: Long, elapsedTime: Long, context: Context): String {
            return when {
                elapsedTime < TimeUnit.HOURS.toMillis(1) -> {
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(elapsedTime)
                    // Covers elapsed times under one minute, and also a createdAt in the future,
                    // since a negative elapsed time lands in this branch.
                    if (minutes <= 0) {
                        context.resources.getString(R.string.home_screen_label_just_before)
                    } else {
                        context.resources.getString(
                            R.string.noti_center_screen_label_date_minute,
                            minutes.toString()
                        )
                    }
                }

                elapsedTime < TimeUnit.DAYS.toMillis(1) -> {
                    val hours = TimeUnit.MILLISECONDS.toHours(elapsedTime)
                    context.resources.getString(
                        R.string.noti_center_screen_label_date_hour,
                        hours.toString()
                    )
                }

                elapsedTime < TimeUnit.DAYS.toMillis(7) -> {
                    val days = TimeUnit.MILLISECONDS.toDays(elapsedTime)
                    context.resources.getString(
                        R.string.noti_center_screen_label_date_day,
                        days.toString()
                    )
                }

                else -> {
                    // Month and day are formatted separately as two-digit fields and passed as two
                    // format arguments.
                    val month = DateFormatter.format(createdAt, "MM")
                    val day = DateFormatter.format(createdAt, "dd")
                    context.resources.getString(R.string.noti_center_screen_label_date, month, day)
                }
            }
        }

        /**
         * Identity is the seq value, and content changes are detected with NotiItem's equals.
         */
        val diffCallback = object : DiffUtil.ItemCallback<NotiItem>() {
            override fun areItemsTheSame(oldItem: NotiItem, newItem: NotiItem): Boolean {
                return oldItem.seq == newItem.seq
            }

            override fun areContentsTheSame(oldItem: NotiItem, newItem: NotiItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    object ImageBinder {
        @BindingAdapter("backIconResId", "imgResId")
        @JvmStatic
        fun setImageAndBackground(imageView: ImageView, backIconResId: Int, iconResId: Int) {
            imageView.setBackgroundResource(backIconResId)
            imageView.setImageResource(iconResId)
        }
        @BindingAdapter("bindIsRadioButtonClicked")
        @JvmStatic
        fun setBackgroundHighlight(constraintLayout: ConstraintLayout, isClicked: Boolean) {
            if(isClicked)
                constraintLayout.setBackgroundResource(0)
            else
                constraintLayout.setBackgroundResource(R.color.main_200)
        }
    }
}
