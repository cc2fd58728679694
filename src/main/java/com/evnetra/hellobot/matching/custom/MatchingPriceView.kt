/*
 * A custom layout that inflates its data-binding layout into itself and binds it to a view model
 * it creates itself. The selection property reads and writes the view model's observable selection
 * field, so setting it updates the bound price UI. The property initializers run before the init
 * block, so binding and viewModel already exist when they are linked.
 */
package com.evnetra.hellobot.matching.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.MatchingPriceViewBinding
import com.evnetra.hellobot.matching.model.MatchingSelection
import matching.price.MatchingPriceViewModel

class MatchingPriceView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding = MatchingPriceViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val viewModel = MatchingPriceViewModel()

    var selection: MatchingSelection?
        get() = viewModel.selection.get()
        set(value) {
            viewModel.selection.set(value)
        }

    init {
        binding.setMatchingPrice(viewModel)
    }
}
