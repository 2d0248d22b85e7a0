package live.bunch.app.fragments.party

import android.view.View

import androidx.core.view.ViewCompat

// Once attached, waits for the next detach of detachView to drop its renderer (or drops it right away if already detached).
class DoOnNextAttachListener(
    private val attachedView: View,
    private val detachView: View,
    private val fragment: PartyRoomFragment
) : View.OnAttachStateChangeListener {

    override fun onViewDetachedFromWindow(view: View) = Unit

    override fun onViewAttachedToWindow(view: View) {
        // Removed first so this listener fires only once, even if attachedView is attached again
        // later.
        attachedView.removeOnAttachStateChangeListener(this)
        // If detachView is already off the window, no detach event will come, so the renderer is
        // dropped at once.
        if (!ViewCompat.isAttachedToWindow(detachView)) {
            fragment.rendererSet.onRendererRemoved(detachView)
        } else {
            // Otherwise the drop is deferred until detachView itself leaves the window.
            detachView.addOnAttachStateChangeListener(
                RendererRemovalOnDetachListener(
                    detachView,
                    fragment
                )
            )
        }
    }
}
