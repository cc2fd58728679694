/*
 * A static helper in a companion object sets the button's selected state straight from the flag,
 * so false clears it.
 */
package matching

import android.widget.Button

/** Binding adapter of the quick matching candidate button: a matched candidate's button shows as selected. */
class QuickMatchingButtonAdapter {
    companion object {
        fun applySelectionToButton(button: Button, selected: Boolean) {
            button.isSelected = selected
        }
    }
}
