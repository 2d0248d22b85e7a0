/*
 * Shows a Lottie view, plays its animation, and then fades the view out and hides it. A listener
 * attached before playback handles both end and cancel. In both cases it restores alpha to 1, so
 * the view is opaque the next time it is shown.
 */
package live.bunch.app.utils

import android.animation.Animator
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.playAnimationThenFadeOutAndHide() {
    // The listener is attached before playback starts, so an end or cancel event from this run is
    // always caught.
    fadeOutAndHideAfterAnimation(this)
    isVisible = true
    playAnimation()
}

private fun fadeOutAndHideAfterAnimation(view: LottieAnimationView) {
    view.addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            // The listener removes itself, since every call adds a new one and old ones would
            // otherwise fire again on later runs.
            view.removeAnimatorListener(this)
            view.animate()
                .alpha(0f)
                .withEndAction {
                    view.isVisible = false
                    // Alpha is reset only after hiding, so the view does not flash back to opaque
                    // while still visible.
                    view.alpha = 1f
                }
                .start()
        }

        override fun onAnimationCancel(animation: Animator) {
            view.removeAnimatorListener(this)
            view.isVisible = false
            view.alpha = 1f
        }

        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
}
