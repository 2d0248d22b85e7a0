/*
 * Adds one-shot animator callbacks. Each helper attaches an AbstractAnimatorListener that removes
 * itself on end or cancel, so it does not stay attached across later runs. doOnStart calls block
 * from the two-argument start callback.
 */
package live.bunch.overlay.platform.extensions

import android.animation.Animator

inline fun Animator.doOnStart(crossinline block: (animator: Animator) -> Unit) {
    addListener(object : AbstractAnimatorListener() {
        override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
            block(this@doOnStart)
        }

        override fun onAnimationEnd(animation: Animator) {
            this@doOnStart.removeListener(this)
        }

        override fun onAnimationCancel(animation: Animator) {
            this@doOnStart.removeListener(this)
        }
    })
}

inline fun Animator.doOnEnd(crossinline block: (animator: Animator) -> Unit) {
    addListener(object : AbstractAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            // Removing the listener before calling block lets block restart the animator without
            // this listener firing again.
            this@doOnEnd.removeListener(this)
            block(this@doOnEnd)
        }

        // Cancellation only removes the listener and never calls block from this callback.
        override fun onAnimationCancel(animation: Animator) {
            this@doOnEnd.removeListener(this)
        }
    })
}
