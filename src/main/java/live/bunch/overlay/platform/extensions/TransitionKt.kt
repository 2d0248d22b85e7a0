/*
 * Adds one-shot transition callbacks like those in AnimatorKt. Each helper adds an
 * AbstractTransitionListener that removes itself on end or cancel. doOnStart passes the transition
 * to block when it starts. doOnEnd calls block at the end, while a cancel only removes the
 * listener.
 */
package live.bunch.overlay.platform.extensions

import android.transition.Transition

inline fun Transition.doOnStart(crossinline block: (transition: Transition) -> Unit) {
    addListener(object : AbstractTransitionListener() {
        override fun onTransitionStart(transition: Transition) {
            block(transition)
        }

        override fun onTransitionEnd(transition: Transition) {
            this@doOnStart.removeListener(this)
        }

        override fun onTransitionCancel(transition: Transition) {
            this@doOnStart.removeListener(this)
        }
    })
}

inline fun Transition.doOnEnd(crossinline block: (transition: Transition) -> Unit) {
    addListener(object : AbstractTransitionListener() {
        override fun onTransitionStart(transition: Transition) {
        }

        override fun onTransitionEnd(transition: Transition) {
            // Unlike the Animator version, block runs here before the listener is removed.
            block(transition)
            this@doOnEnd.removeListener(this)
        }

        override fun onTransitionCancel(transition: Transition) {
            this@doOnEnd.removeListener(this)
        }
    })
}
