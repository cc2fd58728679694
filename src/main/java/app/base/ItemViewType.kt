/*
 * Pairs a view type number with a function that creates the matching view holder, and compares
 * both by value.
 */
package app.base

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.viewholder.BindingViewHolder

class ItemViewType<VB : ViewDataBinding>(
    val value: Int,
    val holderGenerator: (t:ViewGroup) -> BindingViewHolder<VB>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemViewType<*>) return false

        if (value != other.value) return false
        // Lambdas compare by reference, so the same number with a separately created generator is
        // not equal.
        if (holderGenerator != other.holderGenerator) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value
        result = 31 * result + holderGenerator.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemViewType(value=$value, holderGenerator=$holderGenerator)"
    }
}
