/*
 * Copies each non-null blur status from the flow into the participant view's status through
 * bindProperty.
 */
package live.bunch.app.bindings

import kotlinx.coroutines.flow.Flow
import live.bunch.app.view.PartyParticipantVideoObscuring
import live.bunch.model.block.BlurStatus

fun PartyParticipantVideoObscuring.bindBlurStatus(blurStatus: Flow<BlurStatus>) =
    bindProperty(this, "blur_status", blurStatus) {
        status = it
    }
