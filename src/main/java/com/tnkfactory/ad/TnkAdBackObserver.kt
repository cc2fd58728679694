package com.tnkfactory.ad

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming this interface, so callers can still find it by name.
 */
@Keep
interface TnkAdBackObserver {

    /**
     * back key 이벤트 옵져버 추가
     *
     * @param l 추가할 TnkOnBackPressListener 객체
     */
    fun addObserver(l: TnkOnBackPressListener)

    /**
     * back key 이벤트 옵져버 삭제
     *
     * @param l 삭제할 TnkOnBackPressListener 객체
     */
    fun removeObserver(l: TnkOnBackPressListener)

    /**
     * back key 이벤트 처리
     *
     * @return 이벤트 처리 성공 여부
     */
    fun tnkOnBackPressed(): Boolean
}
