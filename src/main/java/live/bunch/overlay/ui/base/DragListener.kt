/*
 * Declares callbacks for starting, moving and ending the drag of a view.
 */
package live.bunch.overlay.ui.base

import android.view.View

interface DragListener {

    fun onStart(v: View)

    fun onUpdate(v: View, x: Float, y: Float)

    fun onEnd(v: View)
}
