/*
 * Derives two UI visibility flows, one for the video render and one for the blur overlay, each
 * recomputed whenever any input flow emits. With the camera-safety test off, video shows when the
 * camera is on and not loading, and the overlay never shows; with it on, blur status gates both.
 */
package live.bunch.viewmodel.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import live.bunch.core.OsContext
import live.bunch.core.isIOS
import live.bunch.model.block.BlurStatus
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isCameraSafetyEnabled

fun isVideoRenderVisible(
    abTestingRepository: AbTestingRepository,
    osContext: OsContext,
    videoBlurStatus: Flow<BlurStatus>,
    isCameraEnabled: Flow<Boolean>,
    isVideoLoading: Flow<Boolean>
) = combine(
    flow = abTestingRepository.isCameraSafetyEnabled(),
    flow2 = videoBlurStatus,
    flow3 = isCameraEnabled,
    flow4 = isVideoLoading
) { isCameraSafetyEnabled, videoBlurStatus, isCameraEnabled, isVideoLoading ->
    val cameraStreamReadyToToRender = isCameraEnabled && !isVideoLoading
    if (!isCameraSafetyEnabled) {
        cameraStreamReadyToToRender
    } else {
        when (videoBlurStatus) {
            // An undetermined blur status hides the video whatever the camera state.
            BlurStatus.NOT_DETERMINED -> false
            BlurStatus.UNBLURRED -> cameraStreamReadyToToRender
            // Blurred video still renders on iOS only; for example, camera on, not loading,
            // BLURRED on another OS gives false.
            BlurStatus.BLURRED -> osContext.isIOS && cameraStreamReadyToToRender
        }
    }
}

fun isVideoBlurringVisible(
    abTestingRepository: AbTestingRepository,
    videoBlurStatus: Flow<BlurStatus>,
    isCameraEnabled: Flow<Boolean>
) = combine(
    flow = abTestingRepository.isCameraSafetyEnabled(),
    flow2 = isCameraEnabled,
    flow3 = videoBlurStatus
) { isCameraSafetyEnabled, isCameraEnabled, videoBlurStatus ->
    if (!isCameraSafetyEnabled) {
        false
    } else {
        when (videoBlurStatus) {
            BlurStatus.UNBLURRED -> false
            // The overlay shows while the camera is on unless blur is confirmed absent, so
            // NOT_DETERMINED shows the overlay while the render above stays hidden.
            BlurStatus.NOT_DETERMINED,
            BlurStatus.BLURRED -> isCameraEnabled
        }
    }
}
