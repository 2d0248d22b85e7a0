package live.bunch.youtube

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

import live.bunch.model.InAppNotificationEvent
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceType

/**
 * When the flag turns true while the camera is enabled, turns local video off and,
 * in the home space, notifies the user that the camera was disabled.
 */
internal class CameraEnabledCollector(private val coordinator: YouTubeVideoCoordinator) : FlowCollector<Boolean> {
    override suspend fun emit(it: Boolean) {
        if (!it) {
            // ignore if not enabled
            return
        }
        // Takes only the current camera state once; this collector does not keep observing the
        // camera flow.
        val cameraEnabled: Boolean = coordinator.videoController.localMedia.isCameraEnabled.first()
        if (!cameraEnabled) {
            // camera is off; nothing to do
            return
        }

        // Video is turned off before the space lookup, so it is disabled even when no notice
        // follows.
        coordinator.videoController.localMedia.setVideoEnabled(false)
        val space: Space? = coordinator.spaceRepository.currentSpace.first()
        // A null space, missing details or any non-home type skips the notification; the camera
        // stays disabled either way.
        if (space?.spaceDetails?.spaceType == SpaceType.HOME) {
            // in the home space, tell the user the camera was disabled
            coordinator.inAppNotificationHandler.send(InAppNotificationEvent.YouTubeCameraDisabled)
        }
    }
}
