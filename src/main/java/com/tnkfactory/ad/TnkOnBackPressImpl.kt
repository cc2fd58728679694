/*
 * Keeps a stack of back-press listeners and offers each back press only to the most recently added
 * one. That listener's integer result decides whether the press counts as handled and whether the
 * listener is dropped.
 */
package com.tnkfactory.ad

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
class TnkOnBackPressImpl : TnkAdBackObserver {

    val arrBackPressListener:ArrayList<TnkOnBackPressListener> = ArrayList()

    /**
     * Duplicates are ignored, so a listener keeps its original stack position.
     */
    override fun addObserver(backPressListener: TnkOnBackPressListener) {
        if(!arrBackPressListener.contains(backPressListener))
            arrBackPressListener.add(backPressListener)
    }

    override fun removeObserver(backPressListener: TnkOnBackPressListener) {
        arrBackPressListener.remove(backPressListener)
    }

    override fun tnkOnBackPressed(): Boolean {

        if(arrBackPressListener.isEmpty()) return false

        // Any result other than FALSE or TRUE, or any exception, removes the listener but still
        // reports the press as handled.
        val listener = arrBackPressListener.last()
        return try {
            val result = listener.onBackPressed()
            when(result) {
                TnkOnBackPressListener.FALSE -> false
                TnkOnBackPressListener.REMOVE -> {
                    arrBackPressListener.remove(listener)
                    true
                }
                TnkOnBackPressListener.TRUE -> {
                    true
                }
                else -> {
                    arrBackPressListener.remove(listener)
                    true
                }
            }
        }catch (ex:Exception) {
            arrBackPressListener.remove(listener)
            true
        }
    }
}
