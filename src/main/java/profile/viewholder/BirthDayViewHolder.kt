/*
 * Renders one BirthDay entry in the birthday list and supplies the binding adapters its layout
 * uses. The companion factory inflates BirthdayItemBinding and wraps it with the event listener;
 * the diff callback matches entries by seq and compares them by equality for content. bindItem
 * sets the model and wires icon and arrow taps to the Listener, and TextBinders format the date
 * and the gender label.
 */
package profile.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources.getDrawable
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BirthdayItemBinding
import com.evnetra.hellobot.util.parser.formatDate
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.profile.model.BirthDay
import java.util.Date
import listener.ItemEventListener

// 생일 목록에 표시될 아이템 뷰홀더
class BirthDayViewHolder(private val binding: BirthdayItemBinding,
                         event: ItemEventListener)
    : AutoBindViewHolder<Any>(binding.root, event) {

    companion object {
        /**
         * The RecycledViewPool argument is ignored when building the holder.
         */
        val binderFactory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> BirthDayViewHolder = { parent, event, _ ->
            val inflater = LayoutInflater.from(parent.context)
            val binding = BirthdayItemBinding.inflate(inflater, parent, false)
            BirthDayViewHolder(binding, event)
        }

        val diffCallback = object : DiffUtil.ItemCallback<BirthDay>() {
            override fun areItemsTheSame(oldItem: BirthDay, newItem: BirthDay): Boolean {
                // Identity is seq: two entries with the same seq are the same row even if other
                // fields changed, which then leads DiffUtil to the content check.
                return oldItem.seq == newItem.seq
            }

            override fun areContentsTheSame(oldItem: BirthDay, newItem: BirthDay): Boolean {
                // Uses BirthDay's equals; for a data class that compares every constructor
                // property, otherwise only references.
                return oldItem == newItem
            }
        }
    }

    fun bindItem(item: BirthDay) {
        binding.setBirthDay(item)
        // Listeners are set again on every bind so each lambda captures the current item, not the
        // one bound before recycling.
        binding.imageIcon.setOnClickListener { (eventListener as Listener).onProfileClicked(item) }
        // The arrow image, not a separate button, triggers onDeleteClicked.
        binding.imageArrow.setOnClickListener { (eventListener as Listener).onDeleteClicked(item) }
    }

    override fun bind(o: Any) {
        // Items other than BirthDay throw ClassCastException here.
        bindItem(o as BirthDay)
    }


    // 리스트 화면에 사용될  Custom Binding Adapter
    object TextBinders {

        @BindingAdapter("list_birthday_date")
        @JvmStatic
        fun setDate(view: TextView, date: Date) {
            // The pattern is read from a string resource on each call and applied to the date by
            // formatDate.
            val dateFormat = view.context.getString(R.string.birthday_list_screen_date_format)
            view.text = date.formatDate(dateFormat)

        }

        @BindingAdapter("list_birthday_gender_color")
        @JvmStatic
        fun setGenderColor(view: TextView, isMale: Boolean?) {
            // Only an explicit true gets the white-on-red style; false and null both get the gray
            // outlined style.
            if (isMale==true) {
                view.setTextColor(view.context.getColor(R.color.white))
                view.background = getDrawable(view.context, R.drawable.rounded_box_10_red)
            } else {
                view.setTextColor(view.context.getColor(R.color.gray_500))
                view.background = getDrawable(view.context, R.drawable.rounded_box_10_gray_500_line)
            }
        }

        @BindingAdapter("list_birthday_gender_text")
        @JvmStatic
        fun setGenderText(view: TextView, isMale: Boolean?) {
            // null gives an empty label, while the color adapter above styles null the same as
            // false.
            val string = when (isMale) {
                true -> view.context.getString(R.string.birthday_popup_label_gender_option_male)
                false -> view.context.getString(R.string.birthday_popup_label_gender_option_female)
                null -> ""
            }
            view.text = string ?: ""
        }
    }

    interface Listener : ItemEventListener {
        fun onProfileClicked(birthDay: BirthDay)
        fun onDeleteClicked(birthDay: BirthDay)
    }
}
