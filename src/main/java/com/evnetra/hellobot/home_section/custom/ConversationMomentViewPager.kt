/*
 * A ViewPager that passes both touch callbacks to the base class, but when the base throws
 * IllegalArgumentException it prints the stack trace and reports the event as not handled.
 */
package com.evnetra.hellobot.home_section.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

// Touch handling ignores IllegalArgumentException thrown by the base ViewPager.
class ConversationMomentViewPager : ViewPager {

    constructor (context: Context, attrs: AttributeSet?): super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
            // Returning false here means the pager does not take the gesture from its child views.
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
            false
        }
    }

}
