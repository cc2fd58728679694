/*
 * Shared base for the character list view holders. It computes a maximum item width: the screen
 * width minus the dialog's horizontal margin on both sides. In dialog mode it resizes the item
 * view to wrap its width and to hold one dialog-sized item plus vertical margins. Each subclass
 * shown calls updateLayoutForFullscreen at the end of its init and implements bind, start and
 * release.
 */
package character.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.hellobot.R
import com.evnetra.hellobot.user.model.CharacterItem
import util.ChatUtils
import resource.ResourceProvider

abstract class BaseCharacterViewHolder(itemView: View, private val fullscreen: Boolean) : RecyclerView.ViewHolder(itemView) {
    private val resourceHelper: ResourceProvider = ResourceProvider.builder.build(itemView.context)

    /**
     * Subclasses read this through getMaxItemWidth to size or center their content.
     */
    private val maxItemWidth: Int = ChatUtils.screenWidth(itemView.context) - 2 * resourceHelper.resources.getDimensionPixelSize(R.dimen.dialog_margin_horizontal)

    init {
        // Marked non-recyclable, so the RecyclerView does not reuse this holder for another
        // position.
        setIsRecyclable(false)
    }

    // Sizes the item for dialog mode; fullscreen items keep their own layout.
    fun updateLayoutForFullscreen() {
        if (fullscreen) {
            return
        }
        val layoutParams = itemView.layoutParams
        val verticalMargin = resourceHelper.resources.getDimensionPixelSize(R.dimen.character_input_item_margin_vertical)
        val dialogItemSize = resourceHelper.resources.getDimensionPixelSize(R.dimen.character_input_item_size_dialog)
        layoutParams.width = RecyclerView.LayoutParams.WRAP_CONTENT
        // The height is one dialog item plus the vertical margin above and below it; for example,
        // a 48px item with 8px margins gives 64px.
        layoutParams.height = dialogItemSize + 2 * verticalMargin
        itemView.layoutParams = layoutParams
    }

    protected fun getMaxItemWidth() = maxItemWidth

    protected fun getResourceHelper() = resourceHelper

    abstract fun bind(characterItem: CharacterItem)
    abstract fun release()
    abstract fun start()

}
