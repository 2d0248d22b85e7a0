/*
 * Pushes each blur status from the flow, null included, into the overlay's status through
 * bindProperty.
 */
package live.bunch.app.bindings

import kotlinx.coroutines.flow.Flow
import live.bunch.app.view.MinimizedOverlayVideoObscuring
import live.bunch.model.block.BlurStatus

infix fun MinimizedOverlayVideoObscuring.bindBlurStatus(blurStatus: Flow<BlurStatus?>) =
    bindProperty(this, "blur_status", blurStatus) {
        status = it
    }
