/*
 * Callback pair reporting either success or a failure carrying a TnkError.
 */
package com.tnkfactory.ad

import androidx.annotation.Keep

@Keep
interface TnkResultListener {
    fun onSuccess()
    fun onFail(error: TnkError)
}
