/*
 * Attaches change callbacks to data binding observables. Every function here ends in addOnChange,
 * which wraps the lambda in one OnPropertyChangedCallback, registers it and returns it, so the
 * other names are aliases. The caller keeps the returned callback and must pass it to
 * removeOnPropertyChangedCallback to stop updates.
 */
package app.common.util

import androidx.databinding.Observable

/**
 * Calls onChange with the field each time its value changes; returns the callback, which
 * removeOnPropertyChangedCallback takes to stop.
 */
fun <T : Observable> T.addOnChange(onChange: (T) -> Unit): Observable.OnPropertyChangedCallback {
    // Captured so the callback always reports the observable it was attached to, whatever the
    // sender argument is.
    val field = this
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // propertyId is not checked, so a change of any property of the observable reaches
            // onChange.
            onChange(field)
        }
    }
    addOnPropertyChangedCallback(callback)
    return callback
}

fun <T : Observable> observeField(field: T, onChange: (T) -> Unit): Observable.OnPropertyChangedCallback =
    field.addOnChange(onChange)

/**
 * The JVM name differs because this extension compiles to the same (field, onChange) signature as
 * the top-level observeField above.
 */
@JvmName("observeFieldOf")
fun <T : Observable> T.observeField(onChange: (T) -> Unit): Observable.OnPropertyChangedCallback =
    addOnChange(onChange)

fun <T : Observable> observe(field: T, onChange: (T) -> Unit): Observable.OnPropertyChangedCallback =
    field.addOnChange(onChange)

@JvmName("observeOf")
fun <T : Observable> T.observe(onChange: (T) -> Unit): Observable.OnPropertyChangedCallback =
    addOnChange(onChange)

fun <T : Observable> observeChange(field: T, onChange: (T) -> Unit): Observable.OnPropertyChangedCallback =
    field.addOnChange(onChange)

@JvmName("observeChangeOf")
infix fun <T : Observable> T.observeChange(onChange: (T) -> Unit): Observable.OnPropertyChangedCallback =
    addOnChange(onChange)

fun <T : Observable> observeChanges(field: T, onChange: (T) -> Unit): Observable.OnPropertyChangedCallback =
    field.addOnChange(onChange)

@JvmName("observeChangesOf")
fun <T : Observable> T.observeChanges(onChange: (T) -> Unit): Observable.OnPropertyChangedCallback =
    addOnChange(onChange)

fun <T : Observable> T.onChanged(onChange: (T) -> Unit): Observable.OnPropertyChangedCallback =
    addOnChange(onChange)
