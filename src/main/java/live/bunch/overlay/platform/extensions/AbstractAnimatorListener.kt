/*
 * Gives an animator listener base whose callbacks do nothing, so subclasses override only the
 * events they need.
 */
package live.bunch.overlay.platform.extensions

import android.animation.Animator

abstract class AbstractAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
