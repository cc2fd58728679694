/*
 * Dialog-mode holder for free-text character input, backed by a CharacterInputViewModel. Focus on
 * the text field and the view model's isSelected flag together drive the soft keyboard. When the
 * field gains focus, the view model's select click runs. When isSelected turns true the holder
 * requests focus and shows the keyboard; when it turns false the holder clears focus and hides the
 * keyboard. The input layout is widened to the maximum item width less the item margin on both
 * sides.
 */
package character.holder

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.util.observe
import app.databinding.CharacterInputItemBinding
import app.dormant.CharacterInputViewModel
import app.search.state.SelectionState
import com.evnetra.hellobot.R
import com.evnetra.hellobot.user.model.CharacterItem

class DialogInputViewHolder(private val binding: CharacterInputItemBinding, repository: SelectionState) : BaseCharacterViewHolder(binding.root, false) {

    private val adapter: CharacterInputViewModel = CharacterInputViewModel(repository, false)

    override fun bind(characterItem: CharacterItem) {
        adapter.setSelectedCharacter(characterItem)
        binding.executePendingBindings()
    }


    companion object {
        /**
         * Losing focus hides the keyboard directly, while gaining focus goes through onSelectClick
         * rather than showing the keyboard here.
         */
        private fun handleFocusChange(holder: DialogInputViewHolder, view: View, gainFocus: Boolean) {
            if (gainFocus) {
                holder.adapter.onSelectClick(view)
            } else {
                holder.hideSoftInput()
            }
        }

        private fun onFocusLost(holder: DialogInputViewHolder) {
            holder.hideSoftInput()
        }

        private fun onFocusGained(holder: DialogInputViewHolder) {
            holder.showSoftInput()
        }

        private fun showSoftInputDeferred(holder: DialogInputViewHolder) {
            // If the system service is not an InputMethodManager, the keyboard request is skipped
            // without error.
            val imm = holder.binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
            imm.showSoftInput(holder.binding.inputText, 0)
        }
    }

    private fun hideSoftInput() {
        binding.inputText.clearFocus()
        val imm = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(binding.inputText.windowToken, 0)
    }

    private fun showSoftInput() {
        binding.inputText.requestFocus()
        // The show request is posted, so it runs after the focus request has been processed rather
        // than within the same call.
        binding.inputText.post { showSoftInputDeferred(this) }
    }

    init {
        binding.setViewModel(adapter)
        val siblingMargin = getResourceHelper().resources.getDimensionPixelSize(R.dimen.character_input_margin_horizontal_dialog)
        val itemMargin = getResourceHelper().resources.getDimensionPixelSize(R.dimen.character_input_item_margin_horizontal)
        val layoutParams = binding.inputLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.marginStart = siblingMargin
        layoutParams.marginEnd = itemMargin
        // For example, a 1000px max width with 16px item margins leaves a 968px input width.
        val itemWidth = getMaxItemWidth() - 2 * itemMargin
        layoutParams.width = itemWidth
        binding.inputLayout.layoutParams = layoutParams

        binding.inputText.setOnFocusChangeListener { v, hasFocus -> handleFocusChange(this, v, hasFocus) }

        // o.get() reads the flag's current value each time the observable reports a change.
        adapter.isSelected.observe { o -> if (o.get()) onFocusGained(this) else onFocusLost(this) }


        updateLayoutForFullscreen()
    }

    override fun release() {
        adapter.disposeSubscription()
    }

    override fun start() {
        adapter.observeSelection()
    }
}
