/*
 * Returns the first error in list order, or null if none.
 */
package com.tnkfactory.ad.rwd.data

import com.tnkfactory.ad.TnkError

fun List<ErrorGettable>.firstErrorOrNull(): TnkError? = mapNotNull { it.getErrorIfExists() }.firstOrNull()
