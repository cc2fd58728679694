/*
 * Renders one re-matching room in a list, with a subtitle showing the time remaining. The factory
 * inflates the binding, DIFF_CALLBACK decides item identity, and bind wires four click paths to
 * the Listener. The subtitle is either a fixed day or hour label or a one-second Rx countdown. The
 * countdown Disposable is the only mutable state; it is cancelled before each new countdown and on
 * unbind.
 */
package chat.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.util.hoursToDays
import app.common.util.millisToSeconds
import app.common.util.minutesToHours
import app.common.util.secondsToMinutes
import app.common.util.subscribeNext
import app.databinding.MatchingAgainItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.connect.model.ui.MatchingAgainUiItem
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import listener.ItemEventListener

class MatchingAgainViewHolder(
    private val binding: MatchingAgainItemBinding, event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event) {

    /**
     * Every click handler casts event to this type, so the listener given to the holder must
     * implement it.
     */
    interface Listener : ItemEventListener {

        fun onEnter(key: String)
        fun onRemove(item: MatchingAgainUiItem)
        fun onDetail(item: MatchingAgainUiItem)
        fun onSaveLabel(key: String, label: String)
    }

    companion object {

        /**
         * The RecycledViewPool argument is ignored.
         */
        val VIEW_HOLDER_FACTORY: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> MatchingAgainViewHolder = { viewGroup, listener, _ ->
            val binding = MatchingAgainItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            MatchingAgainViewHolder(binding, listener)
        }

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MatchingAgainUiItem>() {
            // Identity also includes created and isEvaluable, so a change in either counts as a
            // different item rather than an update.
            override fun areItemsTheSame(oldItem: MatchingAgainUiItem, newItem: MatchingAgainUiItem): Boolean
                    = oldItem.id == newItem.id && oldItem.created == newItem.created && oldItem.isEvaluable == newItem.isEvaluable

            override fun areContentsTheSame(oldItem: MatchingAgainUiItem, newItem: MatchingAgainUiItem): Boolean = oldItem == newItem
        }
    }

    /**
     * Subscription of the running countdown; it stays null until the first countdown starts.
     */
    private var disposable: Disposable? = null
    
    private fun bindItem(item: MatchingAgainUiItem) = binding.run {
        setItem(item)
        startCountdown(item.remainMillis)
        root.setOnClickListener {
            (event as Listener).onEnter(item.id)
        }

        root.setOnLongClickListener {
            val label = timeText.text.toString()
            (event as Listener).onSaveLabel(item.id, label)
            // Returning true consumes the long press, so no click follows it.
            true
        }
        container.setOnClickListener {
            (event as Listener).onDetail(item)
        }
        actionButton.setOnClickListener {
            (event as Listener).onRemove(item)
        }
        Unit
    }
    
    override fun unbind() {
        super.unbind()
        cancelCountdown()
    }

    override fun bind(item: Any) {
        // Throws ClassCastException if the adapter passes any other item type.
        bindMatchingItem(item as MatchingAgainUiItem)
    }

    fun bindMatchingItem(item: MatchingAgainUiItem) {
        bindItem(item)
    }

    private fun getDayUnitText() = itemView.context.getString(R.string.common_time_unit_day)

    // Shows days or hours as a fixed label; below two hours, ticks down every second.
    private fun startCountdown(endMillis: Long) {
        // Stops a countdown left from an earlier bind, because the holder is recycled across
        // items.
        cancelCountdown()
        val seconds = (endMillis - System.currentTimeMillis()).millisToSeconds()
        val minutes = seconds.secondsToMinutes()
        val hours = minutes.minutesToHours()
        val days = hours.hoursToDays()
        if (days > 0) {
            binding.subtitleText.text = formatRemainLabel(formatDays(days))
            return
        }
        // Exactly one hour is not above 1, so it falls through to the live countdown, which then
        // shows hours, minutes or seconds.
        if (hours > 1) {
            binding.subtitleText.text = formatRemainLabel(formatHours(hours))
            return
        }
        // An end time already in the past leaves the subtitle as it was.
        if (seconds < 0) return
        cancelCountdown()
        // Emits 0..seconds, starting at once and then every second. For seconds = 3, the ticks 0,
        // 1, 2, 3 map to 3, 2, 1, 0 remaining.
        disposable = Observable.intervalRange(0L, seconds + 1L, 0L, 1L, TimeUnit.SECONDS)
            .map { seconds - it }
            .doOnNext {
                // At zero the subscription disposes itself, and the filter drops the zero tick, so
                // the last label shows one second.
                if (it <= 0) {
                    cancelCountdown()
                }
            }
            .filter { it > 0 }
            .map { currentSeconds ->
                val currentMinutes = currentSeconds.secondsToMinutes()
                val currentHours = currentMinutes.minutesToHours()
                val currentDays = currentHours.hoursToDays()
                // Picks the largest nonzero unit, so the label moves from hours to minutes to
                // seconds.
                when {
                    currentDays > 0 -> formatDays(currentDays)
                    currentHours > 0 -> formatHours(currentHours)
                    currentMinutes > 0 -> formatMinutes(currentMinutes)
                    else -> formatSeconds(currentSeconds)
                }
            }
            .map { formatRemainLabel(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeNext { binding.subtitleText.text = it }
    }

    private fun formatDays(days: Long): String {
        return String.format(getDayUnitText(), days)
    }

    private fun getHourUnitText() = itemView.context.getString(R.string.common_time_unit_hour)

    private fun formatHours(hours: Long) = String.format(getHourUnitText(), hours)

    private fun getMinuteUnitText() = itemView.context.getString(R.string.common_time_unit_minute)

    private fun formatMinutes(minutes: Long) = String.format(getMinuteUnitText(), minutes)

    private fun getSecondUnitText() = itemView.context.getString(R.string.common_time_unit_second)

    private fun formatSeconds(seconds: Long) = String.format(getSecondUnitText(), seconds)

    private fun getRemainLabelFormat() = itemView.context.resources.getString(R.string.matching_screen_label_room_remain_time)

    /**
     * Wraps a unit label in the remaining-time sentence pattern.
     */
    private fun formatRemainLabel(label: String) = String.format(getRemainLabelFormat(), label)

    private fun cancelCountdown() {
        // Can be called repeatedly: a null or already disposed subscription is left as is.
        disposable?.takeIf { !it.isDisposed }?.dispose()
    }
}
