/*
 * Fullscreen holder that picks an input or a plain character view model based on isInput, binds it
 * to the layout and sets the fullscreen text size; bind, start and release forward to that view
 * model.
 */
package character.holder

import android.util.TypedValue
import app.databinding.CharacterItemBinding
import app.dormant.CharacterInputViewModel
import app.dormant.CharacterItemViewModel
import app.search.state.SelectionState
import com.evnetra.hellobot.R
import com.evnetra.hellobot.user.model.CharacterItem

class FullscreenCharacterViewHolder(private val binding: CharacterItemBinding, repository: SelectionState, isInput: Boolean) : BaseCharacterViewHolder(binding.root, true) {

    private val adapterLazy = lazy {
        if (isInput) CharacterInputViewModel(repository, true) else CharacterItemViewModel(repository, true)
    }

    /**
     * The delegate is typed as CharacterItemViewModel, so either choice is used through that type;
     * the setViewModel call in init is its first read and creates it.
     */
    private val adapter: CharacterItemViewModel by adapterLazy

    init {
        binding.setViewModel(adapter)
        val textSize = getResourceHelper().resources.getDimension(R.dimen.character_input_text_size_fullscreen)
        binding.button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        // Fullscreen was passed to the base as true, so this call leaves the layout unchanged.
        updateLayoutForFullscreen()
    }

    override fun bind(characterItem: CharacterItem) {
        adapter.setSelectedCharacter(characterItem)
        binding.executePendingBindings()
    }

    override fun release() {
        adapter.disposeSubscription()
    }

    override fun start() {
        adapter.observeSelection()

    }

}
