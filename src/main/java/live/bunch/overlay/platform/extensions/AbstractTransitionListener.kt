/*
 * Gives a transition listener base whose five callbacks do nothing, so subclasses such as the
 * one-shot helpers in TransitionKt override only what they use.
 */
package live.bunch.overlay.platform.extensions

import android.transition.Transition

abstract class AbstractTransitionListener : Transition.TransitionListener {
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
    override fun onTransitionEnd(transition: Transition) {}
    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionStart(transition: Transition) {}
}
