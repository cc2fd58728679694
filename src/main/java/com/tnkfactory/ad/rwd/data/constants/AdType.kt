/*
 * Integer codes for ad placement types; the values are not contiguous, skipping 3 and jumping from
 * 4 to 99.
 */
package com.tnkfactory.ad.rwd.data.constants

object AdType {

    /**
     * 광고지면 타입
     */
    const val AD_TYPE_EVENT = 0
    const val AD_TYPE_PPI = 1
    const val AD_TYPE_CPC = 2
    const val AD_TYPE_CPS = 4
    const val AD_TYPE_MORE_VIEW = 99
}
