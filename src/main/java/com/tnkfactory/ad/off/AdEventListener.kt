/*
 * AdEventHandler calls either onComplete or onError once per request.
 */
package com.tnkfactory.ad.off

import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.off.data.AdListVo

/** Result of an action on one ad (like, hide, join). */
interface AdEventListener {
    fun onComplete(adItem: AdListVo, success: Boolean)

    fun onError(result: TnkError)
}
