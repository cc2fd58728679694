/*
 * Base holder for settings rows: subclasses must implement bind, while unbind and recycle are
 * empty hooks they may override.
 */
package profile.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.hellobot.profile.model.SettingItem

abstract class SettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun unbind() {

    }

    open fun recycle() {

    }

    abstract fun bind(item: SettingItem)
}
