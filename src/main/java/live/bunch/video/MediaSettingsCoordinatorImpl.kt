/*
 * Restores the saved party media settings into the local media controller when the app first
 * becomes active, then keeps writing the live camera, microphone and incoming-audio state back to
 * the repository. The two jobs are launched separately in the injected scope, so they run
 * concurrently with no ordering between them.
 */
package live.bunch.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.model.CameraType
import live.bunch.model.PartyMediaSettings
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.media_settings.MediaSettingsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MediaSettingsCoordinatorImpl : MediaSettingsCoordinator,
    AppActiveDependency,
    KoinComponent {

    private val accountRepository: AccountRepository by inject()
    internal val mediaSettingsRepository: MediaSettingsRepository by inject()
    private val videoController: VideoController by inject()
    private val scope: CoroutineScope by inject()

    /**
     * Emits only after all four sources have emitted at least once, then again on any change; it
     * yields null while there is no identity, so nothing is saved then.
     */
    private fun currentMediaSettings(): Flow<PartyMediaSettings?> =
        combine(
            accountRepository.identity.distinctUntilChanged(),
            videoController.localMedia.isCameraEnabled,
            videoController.localMedia.isMicrophoneEnabled,
            videoController.localMedia.isAllIncomingAudioMuted
        ) { identity, cameraEnabled, microphoneEnabled, allIncomingAudioMuted ->
            identity?.let {
                PartyMediaSettings(
                    cameraDisabled = !cameraEnabled,
                    microphoneDisabled = !microphoneEnabled,
                    muteOthers = allIncomingAudioMuted,
                    // TODO: Track current camera type.
                    cameraType = CameraType.FRONT
                )
            }
        }

    override fun onAppFirstBecameActive() {
        scope.launch {
            // Takes just the first stored value instead of collecting, so later repository writes
            // are not re-applied to the controller.
            val previous = mediaSettingsRepository.getMediaSettings().first()
            videoController.localMedia.setVideoEnabled(!previous.cameraDisabled)
            videoController.localMedia.setMicrophoneEnabled(previous.microphoneEnabled)
            videoController.localMedia.setAllIncomingAudioMuted(previous.muteOthers)

            // Switches only when the front camera is active and REAR was saved; any other
            // combination leaves the camera as it is.
            val currentIsUsingFrontCamera = videoController.localMedia.usingFrontCamera.first()
            val wantsToUseRearCamera = previous.cameraType == CameraType.REAR
            if (currentIsUsingFrontCamera && wantsToUseRearCamera) {
                videoController.localMedia.switchCamera()
            }
        }

        scope.launch {
            // collectLatest cancels an unfinished save when newer settings arrive, so the most
            // recent state wins.
            currentMediaSettings().collectLatest {
                it?.let { mediaSettingsRepository.setMediaSettings(it) }
            }
        }
    }
}
