/*
 * Animator listener that sets the chatroom overlay view to GONE when an animation ends; Android
 * also calls end after a cancel, so cancelling hides it too.
 */
package com.evnetra.hellobot.chatroom

import android.animation.Animator
import android.view.View

class HideViewAnimatorListener(private val activity: ChatroomActivity) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        activity.getOverlayView().visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
