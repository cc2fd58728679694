/*
 * The channel list is built once, at construction, from the saved language code and the withMore
 * flag. Each holder gets its own ShareChannelItemViewModel, which is given the Listener. On every
 * bind, that view model and the name label are set to the channel at the holder's position.
 */
package share.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chatlog.TokenRepository
import app.databinding.ShareItemCircleBinding
import app.share.ui.ShareChannelItemViewModel
import com.evnetra.hellobot.R
import com.evnetra.hellobot.share.model.ShareChannel

/**
 * The row of share channels (share_item_circle): KakaoTalk leads for Korean users, LINE for the
 * others; a tap hands the channel to the listener.
 */
class ShareContract(
    private val listener: Listener,
    preferences: TokenRepository,
    withMore: Boolean = false,
) : RecyclerView.Adapter<ShareContract.ChannelHolder>() {

    interface Listener {
        /**
         * Implementers must supply shareTo; onChannelClick calls it unless it is overridden.
         */
        fun onChannelClick(channel: ShareChannel) = shareTo(channel)

        fun shareTo(channel: ShareChannel)
    }

    private val channels: List<ShareChannel> = run {
        // Only an exact "ko" puts KakaoTalk first. Any other code, including null or a regional
        // form such as "ko-KR", gets the LINE-first order.
        val korean = preferences.getLanguageCode() == "ko"
        val ordered = if (korean) {
            listOf(ShareChannel.KakaoTalk, ShareChannel.Instagram, ShareChannel.Facebook, ShareChannel.Twitter, ShareChannel.Line)
        } else {
            listOf(ShareChannel.Line, ShareChannel.Instagram, ShareChannel.Facebook, ShareChannel.Twitter, ShareChannel.KakaoTalk)
        }
        // With withMore, More is appended last, making six items instead of five. The list isn't
        // rebuilt if the language changes later.
        if (withMore) ordered + ShareChannel.More else ordered
    }

    class ChannelHolder(val binding: ShareItemCircleBinding, val item: ShareChannelItemViewModel) :
        RecyclerView.ViewHolder(binding.root) {
        /** The channel's name beside its button; a tap on it shares as the button does. */
        val name: TextView = binding.root.findViewById<TextView>(R.id.channel_name).apply { setOnClickListener { item.onShareClick() } }
    }

    /**
     * Each holder gets its own item view model, made once here and reused whenever the holder is
     * rebound to another position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelHolder {
        val binding = ShareItemCircleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val item = ShareChannelItemViewModel(listener)
        binding.setItem(item)
        return ChannelHolder(binding, item)
    }

    override fun onBindViewHolder(holder: ChannelHolder, position: Int) {
        // setChannel updates the item view model, and executePendingBindings applies the binding
        // now rather than at the next frame, so a recycled row doesn't briefly show its previous
        // channel.
        holder.item.setChannel(channels[position])
        // The name is set directly on the TextView, outside the data binding.
        holder.name.setText(channels[position].title)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = channels.size
}
