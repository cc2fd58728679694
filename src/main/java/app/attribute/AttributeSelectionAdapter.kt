/*
 * Builds one row per CharacterItem and picks its layout from two things: the adapter's fullscreen
 * flag and whether the item is a CharacterInput. Every holder gets the shared selectionState when
 * it is created and is filled by bind each time it is bound. A holder is started when its view is
 * attached and released when it is detached, so only rows on screen work with the state.
 */
package app.attribute

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.ItemListAdapter
import app.databinding.CharacterInputItemBinding
import app.databinding.CharacterItemBinding
import app.databinding.CharacterItemCircleBinding
import app.search.state.SelectionState
import character.holder.BaseCharacterViewHolder
import character.holder.DialogCharacterViewHolder
import character.holder.DialogInputViewHolder
import character.holder.FullscreenCharacterViewHolder
import com.evnetra.hellobot.user.model.CharacterInput
import com.evnetra.hellobot.user.model.CharacterItem

/**
 * The character choices of the attribute screen: one row per item, the free-input entry
 * (CharacterInput) as a text field. In a dialog rows are circles, full screen they are full-width
 * rows. The binding hands it ListModel's items (submitAdapterList); a row's selection goes to
 * selectionState while it is attached.
 */
class AttributeSelectionAdapter(
    private val selectionState: SelectionState,
    private val fullscreen: Boolean,
) : ItemListAdapter<CharacterItem, BaseCharacterViewHolder>() {

    /**
     * The view type only marks the input entry; whether rows are dialog or full-screen is fixed
     * per adapter and applied in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is CharacterInput) TYPE_INPUT else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCharacterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when {
            // Full screen, input and plain items share one layout, and the last argument tells the
            // holder which of the two it is.
            fullscreen -> FullscreenCharacterViewHolder(
                CharacterItemBinding.inflate(inflater, parent, false), selectionState, viewType == TYPE_INPUT
            )
            viewType == TYPE_INPUT -> DialogInputViewHolder(CharacterInputItemBinding.inflate(inflater, parent, false), selectionState)
            else -> DialogCharacterViewHolder(CharacterItemCircleBinding.inflate(inflater, parent, false), selectionState)
        }
    }

    override fun onBindViewHolder(holder: BaseCharacterViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The holder starts after super and is released before super on detach, so it is live only
     * while its view is attached.
     */
    override fun onViewAttachedToWindow(holder: BaseCharacterViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.start()
    }

    override fun onViewDetachedFromWindow(holder: BaseCharacterViewHolder) {
        holder.release()
        super.onViewDetachedFromWindow(holder)
    }

    private companion object {
        const val TYPE_ITEM = 0
        const val TYPE_INPUT = 1
    }
}
