/*
 * Error value holding a numeric code, message and optional cause; defaults describe success.
 */
package com.tnkfactory.ad

import androidx.annotation.Keep

@Keep
class TnkError(val code:Int=200, override val message:String="success", override val cause: Throwable? = null) : Throwable()
