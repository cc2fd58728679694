/*
 * Shows a fixed push-setting prompt row, logs when it is shown and tapped, and forwards the tap.
 * CREATOR inflates the row, and DIFF_CALLBACK treats any two PushSetting items as the same
 * unchanged row. bind fills the text and wires the click. A tap is logged and then passed to a
 * listener that must implement PushSettingClickListener.
 */
package app.friends.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PushSettingItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.friends.model.FriendTabUiItem
import listener.ItemEventListener
import analytics.Analytics

class PushSettingViewHolder(
    private val binding: PushSettingItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event) {

    interface PushSettingClickListener : ItemEventListener {
        fun onPushSettingClick()
    }

    companion object {

        fun getCreator() = CREATOR

        fun getDiffCallback() = DIFF_CALLBACK

        private val CREATOR: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> PushSettingViewHolder =
            { parent, event, _ ->
                PushSettingViewHolder(
                    PushSettingItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    event
                )
            }

        /**
         * Both checks return true, so DiffUtil never reports a move or content change for this
         * row; a list update keeps its existing view as it is.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FriendTabUiItem.PushSetting>() {
            override fun areItemsTheSame(
                oldItem: FriendTabUiItem.PushSetting,
                newItem: FriendTabUiItem.PushSetting
            )= true

            override fun areContentsTheSame(
                oldItem: FriendTabUiItem.PushSetting,
                newItem: FriendTabUiItem.PushSetting
            )= true
        }

        private fun onClick(holder: PushSettingViewHolder) {
            // Logs the click before the listener runs; onPushSettingClick takes no position or
            // item because the row carries no data.
            Analytics.RelationAnalytics.onPushSettingClicked()
            (holder.getEventListener() as PushSettingClickListener).onPushSettingClick()
        }
    }

    override fun bind(item: Any?) = bind(item as FriendTabUiItem.PushSetting)

    fun bind(item: FriendTabUiItem.PushSetting) {
        // Fires on every bind, so a recycled view bound again or the row scrolled back into view
        // logs another impression.
        Analytics.RelationAnalytics.onPushSettingShown()
        // If getContext returns null, getString is skipped and the text is set to null, leaving
        // the row without a description.
        binding.textView.text = getContext()?.getString(R.string.friends_screen_description_push_follow)
        binding.root.setOnClickListener { onClick(this) }
    }
}
