package live.bunch.app.utils

import android.graphics.PixelFormat
import android.view.SurfaceView

fun SurfaceView.clearFrame() {
    // The simplest way to clear SurfaceView is to reset the format.
    holder.setFormat(PixelFormat.TRANSPARENT)
    // Order matters: the view is left opaque after the clear.
    holder.setFormat(PixelFormat.OPAQUE)
}
