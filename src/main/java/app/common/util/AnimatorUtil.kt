/*
 * Adds an Animator extension that registers a listener reacting only to animation end and passes
 * the animation to a Kotlin lambda.
 */
package app.common.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Kotlin에서 바로 쓸 수 있도록 helpers. Animator
 */
fun Animator.addEndListener(onEnd: (animation: Animator?) -> Unit) {
  addListener(object : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
      super.onAnimationEnd(animation)
      // This also runs after a cancel, because Android calls onAnimationEnd after
      // onAnimationCancel.
      onEnd(animation)
    }
  })
}
