/*
 * Lets callers pull an error out of any state object uniformly.
 */
package com.tnkfactory.ad.rwd.data

import com.tnkfactory.ad.TnkError

interface ErrorGettable {
    fun getErrorIfExists(): TnkError?
}
