/*
 * Shows a heart payback to the user: a toast with the amount, then a Lottie heart animation on
 * this view, which hides itself when the animation ends. Calls run showPayback (or
 * scheduleShowPayback, one second later) → setPaybackInit → playPaybackAnimation. The lazily built
 * end listener is the only place that hides the view and fires onPaybackFinished, so a listener
 * set with setListener before the animation ends gets the callback.
 */
package com.evnetra.hellobot.heart.custom

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.evnetra.hellobot.R
import com.evnetra.hellobot.util.custom.ToastUtil
import payback.PaybackListener

class HeartPaybackView : LottieAnimationView {

    private var selfView: HeartPaybackView = this

    /**
     * Built once and reused, so removing all listeners and re-adding this one leaves a single end
     * callback even after repeated paybacks.
     */
    private val effectListener: Animator.AnimatorListener by lazy {
        object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animator: Animator) {}

            /**
             * GONE rather than INVISIBLE, so the finished view no longer takes layout space.
             */
            override fun onAnimationEnd(animator: Animator) {
                selfView.visibility = View.GONE

                listener?.onPaybackFinished()
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        }
    }

    /**
     * Stays null until setListener is called; the animation then ends silently, only hiding the
     * view.
     */
    private var listener: PaybackListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * The end listener is registered once (earlier ones are removed first), then the animation
     * resource is set and played.
     */
    private fun playPaybackAnimation() {
        selfView.run {
            removeAllAnimatorListeners()
            addAnimatorListener(effectListener)
            setAnimation(R.raw.membership_payback_heart)
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    private fun setPaybackInit(paybackAmount: Int) {
        ToastUtil.show(
            selfView.context,
            resources.getString(R.string.chatroom_screen_label_payback_hearts, paybackAmount),
            0
        )
        playPaybackAnimation()
    }

    /**
     * 하트 백을 활성화 시킨다.
     */
    fun showPayback(paybackAmount: Int) {
        this.selfView.visibility = View.VISIBLE
        setPaybackInit(paybackAmount)
    }

    fun scheduleShowPayback(paybackAmount: Int) {
        // The no-argument Handler posts to the calling thread's looper, so this is called from a
        // thread with one, such as the main thread; the payback shows 1000 ms later.
        Handler().postDelayed({
            showPayback(paybackAmount)
        }, 1000)
    }

    fun setListener(listener: PaybackListener) {
        this.listener = listener
    }

}
