/*
 * Dialog-mode holder that shows one character as a fixed-size circle button backed by a
 * CharacterItemViewModel. The constructor sets the button's text size, margins and width from
 * dialog dimensions, then applies the base dialog sizing. On each bind it re-applies the square
 * size and the margins for the current adapter position, then hands the item to the view model.
 * start and release forward to the view model's selection observation and to its disposal.
 */
package character.holder

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CharacterItemCircleBinding
import app.dormant.CharacterItemViewModel
import app.search.state.SelectionState
import com.evnetra.hellobot.R
import com.evnetra.hellobot.user.model.CharacterItem

class DialogCharacterViewHolder(private val binding: CharacterItemCircleBinding, repository: SelectionState) : BaseCharacterViewHolder(binding.root, false) {


    /**
     * Created once per holder and bound to the layout in init; bind only changes the character it
     * holds.
     */
    private val adapter: CharacterItemViewModel = CharacterItemViewModel(repository, false)
    private val marginHorizontal: Int = getResourceHelper().resources.getDimensionPixelSize(R.dimen.character_input_margin_horizontal_dialog)
    private val itemSize: Int = getResourceHelper().resources.getDimensionPixelSize(R.dimen.character_input_item_size_dialog)

    init {
        binding.setItem(adapter)
        val textSize = getResourceHelper().resources.getDimension(R.dimen.character_input_text_size_dialog)
        binding.circleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        val layoutParams = binding.circleButton.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.marginStart = marginHorizontal
        layoutParams.marginEnd = marginHorizontal
        layoutParams.width = itemSize
        binding.circleButton.setLayoutParams(layoutParams)
        updateLayoutForFullscreen()
    }

    override fun bind(characterItem: CharacterItem) {
        val layoutParams: ConstraintLayout.LayoutParams?
        // The first item gets a start margin that centers it within the available width.
        val additionalMargin = (getMaxItemWidth() - itemSize) / 2
        layoutParams = binding.circleButton.getLayoutParams() as ConstraintLayout.LayoutParams
        // With a 1080px max width and a 120px item, the item at position 0 gets a (1080 - 120) / 2
        // = 480px start margin; every other position uses the regular dialog margin.
        layoutParams.marginStart = if (adapterPosition == 0) additionalMargin else marginHorizontal
        layoutParams.marginEnd = marginHorizontal
        layoutParams.height = itemSize
        layoutParams.width = itemSize
        binding.circleButton.setLayoutParams(layoutParams)
        adapter.setSelectedCharacter(characterItem)
        // Flushes the binding immediately, so the new item's values are applied before the next
        // frame.
        binding.executePendingBindings()
    }

    override fun release() {
        adapter.disposeSubscription()
    }

    override fun start() {
        adapter.observeSelection()
    }

}
