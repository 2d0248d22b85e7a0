/*
 * Acts once on the first detach: it unregisters itself from detachView, then reports the detached
 * view to the fragment's rendererSet as removed.
 */
package live.bunch.app.fragments.party

import android.view.View

class DetachOnceListenerAlt constructor(private val detachView: View, private val fragment: PartyRoomFragment) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}
    override fun onViewDetachedFromWindow(v: View) {
        detachView.removeOnAttachStateChangeListener(this)
        fragment.rendererSet.onRendererRemoved(v)
    }
}
