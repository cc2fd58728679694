/*
 * The callback stays registered until it is removed, and the returned object is the handle for
 * removing it. onChange receives the receiver itself for every property id, not the sender
 * argument.
 */
package observable

import androidx.databinding.Observable

/** Calls [onChange] with this field each time it changes. */
fun <T : Observable> T.onPropertyChanged(onChange: (T) -> Unit): Observable.OnPropertyChangedCallback {
    val field = this
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            onChange(field)
        }
    }
    addOnPropertyChangedCallback(callback)
    return callback
}
