/*
 * Renders a selectable birthday chip in a bottom-sheet list. The factory inflates
 * BirthdayBottomListItemBinding; bind casts the item to SelectableBirthDay, and bindItem sets it
 * on the binding and, on click, converts the wrapped BirthDay with toDisplay before passing it to
 * the Listener. TextStyler switches color, background and weight by the selected flag.
 */
package profile.viewholder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources.getDrawable
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BirthdayBottomListItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.profile.model.DisplayBirthDay
import com.evnetra.hellobot.profile.model.toDisplay
import com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel.SelectableItem.SelectableBirthDay
import listener.ItemEventListener

/**
 * Bottom_Sheet 에 표시될 아이템 뷰홀들
 */
class DisplayBirthdayViewHolder(private val binding: BirthdayBottomListItemBinding,
                                event: ItemEventListener)
    : AutoBindViewHolder<Any>(binding.root, event) {
    companion object {
        val binderFactory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> DisplayBirthdayViewHolder = { parent, event, _ ->
            val inflater = LayoutInflater.from(parent.context)
            val binding = BirthdayBottomListItemBinding.inflate(inflater, parent, false)
            DisplayBirthdayViewHolder(binding, event)
        }

        val diffCallback: DiffUtil.ItemCallback<SelectableBirthDay> = object : DiffUtil.ItemCallback<SelectableBirthDay>() {
            override fun areItemsTheSame(oldItem: SelectableBirthDay, newItem: SelectableBirthDay): Boolean {
                // Items match only when both wrap the very same BirthDay instance, so a rebuilt
                // BirthDay with equal fields counts as a new row.
                return oldItem.birthDay === newItem.birthDay
            }

            override fun areContentsTheSame(oldItem: SelectableBirthDay, newItem: SelectableBirthDay): Boolean {
                // Only the wrapped birthday's seq is compared; no other field of either object
                // takes part.
                return oldItem.birthDay.seq == newItem.birthDay.seq
            }
        }
    }


    fun bindItem(item: SelectableBirthDay) {
        binding.setItem(item)
        // toDisplay runs at click time with the root view's context, so the listener receives a
        // DisplayBirthDay built for that click.
        binding.root.setOnClickListener {
            (eventListener as Listener).onBirthdayClicked(item.birthDay.toDisplay(binding.root.context))
        }
    }

    override fun bind(o: Any) {
        // Items other than SelectableBirthDay throw ClassCastException here.
        bindItem(o as SelectableBirthDay)
    }


    object TextStyler {
        @BindingAdapter("list_birthday_item_style_selected")
        @JvmStatic
        fun applyStyle(view: TextView, selected: Boolean) {
            if (selected) {
                view.setTextColor(view.context.getColor(R.color.white))
                view.background = getDrawable(view.context, R.drawable.rounded_box_26_black)
                // Passing view.typeface keeps the current font family and only adds bold.
                view.setTypeface(view.typeface, Typeface.BOLD)
            } else {
                view.setTextColor(view.context.getColor(R.color.gray_700))
                view.background = getDrawable(view.context, R.drawable.rounded_box_26_white_line)
                // A null typeface with NORMAL falls back to the default font rather than the
                // current one.
                view.setTypeface(null, Typeface.NORMAL)

            }
        }
    }

    interface Listener : ItemEventListener {
        fun onBirthdayClicked(birthDay: DisplayBirthDay)
    }
}
