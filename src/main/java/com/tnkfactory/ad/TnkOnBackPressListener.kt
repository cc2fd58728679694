package com.tnkfactory.ad

import androidx.annotation.Keep

@Keep
interface TnkOnBackPressListener {
    /**
     * Result codes for onBackPressed; REMOVE also consumes the press.
     */
    companion object {
        const val REMOVE = -1
        const val FALSE = 0
        const val TRUE = 1
    }
    /*
    * 메소드 실행결과
    * -1 remove
    *  0 return false
    *  1 return true
    */
    fun onBackPressed():Int
}
