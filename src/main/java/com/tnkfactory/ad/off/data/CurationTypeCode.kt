/*
 * Names the integer codes for curation types, running from promotion, new and suggest through the
 * CPS variants to JOIN_MULTI.
 */
package com.tnkfactory.ad.off.data

object CurationTypeCode {
    const val PROMOTION : Int = 1
    const val NEW : Int = 2
    const val SUGGEST : Int = 3
    const val CPS_POPULAR : Int = 4	// 인기
    const val CPS_REWARD : Int = 5
    const val CPS_NEW : Int = 6	// 뉴오픈
    const val CPS_RECOMMEND : Int = 7
    const val CPS_FAVORITE : Int = 8
    const val JOIN_MULTI : Int = 9
}
