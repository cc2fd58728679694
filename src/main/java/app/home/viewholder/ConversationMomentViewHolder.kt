package app.home.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.util.RxUtil
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import app.common.util.formatDateWithPattern
import app.databinding.ConversationMomentItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import listener.ItemEventListener
import com.evnetra.hellobot.R
import com.evnetra.hellobot.home.model.ConversationMomentUiItem
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Shows one moment image and reports taps on the row to an ImageClickListener.
 */
class ConversationMomentViewHolder(private val binding: ConversationMomentItemBinding, event: ItemEventListener) :
        AutoBindViewHolder<Any>(binding.root, event) {

    interface ImageClickListener : ItemEventListener {
        fun onImageClick(position: Int, twin: ImageView)

    }



    /**
     * A new subscription on the root view is created on every bind, so it is tied to the item
     * bound last.
     */
    private fun subscribeClicks(item: ConversationMomentUiItem.ConversationMomentItem) = with(binding) {
        setItem(item)

        // Root view events pass through t0 with a 300 ms argument before being observed via l0.
        val downObs = root.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())

        RxUtil.subscribeObservable(downObs) {
            // adapterPosition is read when the event fires, not at bind time, so it follows the
            // holder's current position; the moment image is passed along with it.
            getEvent<ImageClickListener>().onImageClick(adapterPosition, badgeImage)
        }
    }

    fun bind(item: ConversationMomentUiItem.ConversationMomentItem) {
        subscribeClicks(item)
    }

    override fun bind(data: Any) {
        bind(data as ConversationMomentUiItem.ConversationMomentItem)

    }

    companion object {


        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ConversationMomentUiItem.ConversationMomentItem>() {
            // seq identifies a moment across updates.
            override fun areItemsTheSame(oldItem: ConversationMomentUiItem.ConversationMomentItem, newItem: ConversationMomentUiItem.ConversationMomentItem): Boolean {
                return oldItem.seq == newItem.seq
            }

            // Only seq and imageUrl are compared, so changes to any other field do not rebind the
            // row.
            override fun areContentsTheSame(oldItem: ConversationMomentUiItem.ConversationMomentItem, newItem: ConversationMomentUiItem.ConversationMomentItem): Boolean {
                return oldItem.seq == newItem.seq &&
                        oldItem.imageUrl == newItem.imageUrl
            }
        }

        private val CREATOR: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> ConversationMomentViewHolder = { parent, event, _ ->
                    ConversationMomentViewHolder(
                            ConversationMomentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            event)
        }


        fun getCreator(): (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> ConversationMomentViewHolder = CREATOR
        fun getDiffCallback(): DiffUtil.ItemCallback<ConversationMomentUiItem.ConversationMomentItem> = DIFF_CALLBACK
    }

    object TimeFormatter {

        // Shows the date of a post time older than six days, otherwise how long ago it was.
        @JvmStatic
        fun setRelativeTime(tv: TextView, milli: Long) {
            val context = tv.context
            if (context == null) return
            else tv.text = run {
                // Integer division truncates at each step. Example: 7,500,000 ms ago gives 125 min,
                // 2 h, 0 days, which shows the hours label with 2.
                val min = ((System.currentTimeMillis() - milli) / 60_000).toInt()
                val hour = min / 60
                val day = hour / 24

                // day > 6 means at least 7 whole days, that is 10,080 minutes or more. Under a
                // minute ago, or a time ahead of the clock, falls through to the just-before label.
                if (day > 6) formatDateWithPattern(Date(milli), "M/d(E)")
                else if (day > 0) context.resources.getString(R.string.home_screen_label_days_ago, day)
                else if (hour > 0) context.resources.getString(R.string.home_screen_label_hours_ago, hour)
                else if (min > 0) context.resources.getString(R.string.home_screen_label_minutes_ago, min)
                else context.resources.getString(R.string.home_screen_label_just_before)
            }
        }

    }
}
