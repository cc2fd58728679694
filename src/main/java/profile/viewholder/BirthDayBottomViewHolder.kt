/*
 * Holder for the plus (add) entry of a birthday bottom list. A companion factory inflates its
 * layout and a DiffUtil callback compares entries; bind casts the generic item and forwards to
 * bindItem, which sets the view model and routes clicks to the Listener.
 */
package profile.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BirthdayBottomListPlusItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel.SelectableItem.SelectableAddButton
import listener.ItemEventListener

class BirthDayBottomViewHolder(private val binding: BirthdayBottomListPlusItemBinding,
                               event: ItemEventListener)
    : AutoBindViewHolder<Any>(binding.root, event) {

    companion object {
        /**
         * The third argument, the RecycledViewPool, is ignored; the holder is built from the
         * inflated binding and the event listener only.
         */
        val binderFactory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> BirthDayBottomViewHolder = { parent, event, _ ->
            val inflater = LayoutInflater.from(parent.context)
            val binding = BirthdayBottomListPlusItemBinding.inflate(inflater, parent, false)
            BirthDayBottomViewHolder(binding, event)
        }

        /**
         * Both checks return false, so DiffUtil never matches an old add-button entry to a new one
         * and treats each update as a remove plus insert.
         */
        val diffCallback = object : DiffUtil.ItemCallback<SelectableAddButton>() {
            override fun areItemsTheSame(oldItem: SelectableAddButton, newItem: SelectableAddButton): Boolean {
                return false
            }

            override fun areContentsTheSame(oldItem: SelectableAddButton, newItem: SelectableAddButton): Boolean {
                return false
            }
        }
    }

    fun bindItem(item: SelectableAddButton) {
        binding.setViewModel(item)
        // eventListener must implement Listener; any other listener type throws ClassCastException
        // when the row is clicked.
        binding.root.setOnClickListener { (eventListener as Listener).onPlusClicked() }
    }

    override fun bind(o: Any) {
        // Items other than SelectableAddButton throw ClassCastException here.
        bindItem(o as SelectableAddButton)

    }

    object BindingAdapters {
        /**
         * Layouts must use this attribute name exactly as spelled.
         */
        @BindingAdapter("imgeResNew")
        @JvmStatic
        fun setPlusIcon(view: ImageView, selected: Boolean) {
            // selected true picks the black plus icon, false the default one.
            view.setImageResource(if (selected) R.drawable.btn_birthday_plus_black else R.drawable.btn_birthday_plus)
        }
    }

    interface Listener : ItemEventListener {
        fun onPlusClicked()
    }
}
