/*
 * Integer codes for the participation action a user takes, with attendance set apart at 100.
 */
package com.tnkfactory.ad.rwd.data.constants

object Action {
    /**
     * 참여액션 코드
     */
    const val ACTION_INSTALL = 0
    const val ACTION_RUN = 1
    const val ACTION_ACTION = 2
    const val ACTION_VIDEO_VIEW = 3
    const val ACTION_CLICK = 4
    const val ACTION_ATTEND = 100
}
