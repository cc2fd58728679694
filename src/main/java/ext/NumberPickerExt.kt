/*
 * Maps picker values 0 to size minus one onto the given labels, clearing the old labels before the
 * range changes.
 */
package ext

import android.widget.NumberPicker

/** Lets the picker choose among the options, by index. */
fun NumberPicker.setOptions(options: List<String>) {
    displayedValues = null
    minValue = 0
    maxValue = (options.size - 1).coerceAtLeast(0)
    displayedValues = options.toTypedArray()
}
