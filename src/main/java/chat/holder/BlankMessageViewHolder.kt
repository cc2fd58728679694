/*
 * Makes a blank chat row fill the parent's width, with its height in pixels taken from the item's
 * dimension resource.
 */
package chat.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.hellobot.matching.model.MessageBlank
import item.ChatItem
import resource.ResourceProvider

class BlankMessageViewHolder(itemView: View) : ChatMessageViewHolder(itemView) {

    override fun bind(messageItem: ChatItem) {
        // Items that are not MessageBlank leave the existing layout params untouched.
        val model = messageItem as? MessageBlank ?: return
        val res = ResourceProvider.from(itemView.context).resources
        val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, res.getDimensionPixelSize(model.dimenId))
        itemView.layoutParams = params
    }
}
