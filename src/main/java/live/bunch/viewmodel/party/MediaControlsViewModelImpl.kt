/*
 * Drives the party room's microphone, camera, speaker and camera-switch buttons. Each toggle
 * handler reads the current permission and media state once on an injected coroutine scope. It
 * then either flips the local media controller or requests the missing permission, and opens a
 * permission-required screen if the request fails. Button states are flows that combine permission
 * state with the controller's enabled flags, plus the current space's party mode for the camera.
 * All collaborators are resolved lazily from the Koin scope passed to the constructor.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.core.FeatureFlags
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.model.PartyMode
import live.bunch.model.PermissionState
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.repository.space.SpaceRepository
import live.bunch.video.LocalMediaController
import live.bunch.video.VideoController
import live.bunch.viewmodel.dialogs.errors.CameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.MicrophonePermissionRequiredViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * voiceOnlyVideoState is returned as the camera button state whenever the current space is not in
 * video party mode, ahead of any permission check.
 */
class MediaControlsViewModelImpl(
    override val scope: Scope,
    private val voiceOnlyVideoState: MediaControlsButtonState
) : MediaControlsViewModel, KoinScopeComponent {

    private val cameraPermissionRequiredNavigator: CameraPermissionRequiredViewModel.Navigator by inject()
    private val microphonePermissionRequiredNavigator: MicrophonePermissionRequiredViewModel.Navigator by inject()

    private val hapticFeedbackProducer: HapticFeedbackProducer by inject()
    private val videoController: VideoController by inject()
    /**
     * A getter rather than a stored field, so every use reads videoController.localMedia again
     * instead of keeping the first object seen.
     */
    private val mediaController: LocalMediaController
        get() = videoController.localMedia
    private val permissionsManager: PermissionsManager by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val featureDiscoveryRepository: FeatureDiscoveryRepository by inject()
    private val featureFlags: FeatureFlags by inject()

    /**
     * Toggle work is launched here, so tap handlers return at once and the state change lands
     * later.
     */
    private val coroutineScope: CoroutineScope by inject()

    // Set by the party room while a YouTube activity plays with no bottom card open.
    val isBlurActive = MutableStateFlow(false)

    /**
     * Because StateFlow drops a value equal to the current one, setting the same flag twice emits
     * nothing new to collectors.
     */
    fun setIsBlurActive(isBlurActive: Boolean) {
        this.isBlurActive.value = isBlurActive
    }

    override fun onToggleMicrophoneTapped() {
        coroutineScope.launch {
            // first() takes one snapshot instead of collecting, so each launched job handles
            // exactly one tap and then ends.
            val micPermissionState = permissionsManager.micPermissionState.first()
            if (micPermissionState == PermissionState.GRANTED) {
                val isMicrophoneEnabled = mediaController.isMicrophoneEnabled.first()
                // Writes the negation of the snapshot: a microphone read as enabled is set to
                // false, and one read as disabled is set to true.
                mediaController.setMicrophoneEnabled(!isMicrophoneEnabled)
                hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
            } else {
                // The error haptic fires before the permission prompt, so it signals that the tap
                // could not toggle directly.
                hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.ERROR)

                val microphonePermissionRequestResult = permissionsManager.requestRecordAudioPermission()

                if (microphonePermissionRequestResult.isSuccess) {
                    // isSuccess is always true in this branch, so a granted request simply turns
                    // the microphone on, with no tap haptic.
                    mediaController.setMicrophoneEnabled(microphonePermissionRequestResult.isSuccess)
                } else {
                    // A failed Result from the request leaves the microphone untouched and routes
                    // to the permission-required screen.
                    microphonePermissionRequiredNavigator.navigateToMicrophonePermissionRequired()
                }
            }
        }
    }

    override fun onToggleCameraTapped() {
        coroutineScope.launch {
            val cameraPermissionState = permissionsManager.cameraPermissionState.first()
            if (cameraPermissionState == PermissionState.GRANTED) {
                val isCameraEnabled = mediaController.isCameraEnabled.first()
                mediaController.setVideoEnabled(!isCameraEnabled)
                hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)

                // Mark feature as discovered when camera is turned on
                if (!isCameraEnabled && featureFlags.isCameraSafetyEnabled) {
                    // Runs only when this tap turns the camera on, judged from the pre-tap
                    // snapshot, and only while isCameraSafetyEnabled is set.
                    featureDiscoveryRepository.markFeatureDiscovered(FeatureTokens.hasEnabledVideo)
                }
            } else {
                hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.ERROR)

                val cameraPermissionRequestResult = permissionsManager.requestCameraPermission()

                if (cameraPermissionRequestResult.isSuccess) {
                    // Turns video on after a successful request; unlike the granted path, this
                    // does not mark the video feature as discovered.
                    mediaController.setVideoEnabled(cameraPermissionRequestResult.isSuccess)
                } else {
                    cameraPermissionRequiredNavigator.navigateToCameraPermissionRequired()
                }
            }
        }
    }

    /**
     * Each access builds a new combined flow that emits whenever either source changes. Permission
     * is checked first, so a denied permission shows PERMISSION_DENIED even if the controller
     * reports the microphone enabled.
     */
    override val microphoneButtonState: Flow<MediaControlsButtonState> get() {
        return combine(
            permissionsManager.micPermissionState,
            mediaController.isMicrophoneEnabled
        ) { permissionState, isMicrophoneEnabled ->
            when {
                permissionState != PermissionState.GRANTED -> {
                    MediaControlsButtonState.PERMISSION_DENIED
                }

                isMicrophoneEnabled -> {
                    MediaControlsButtonState.ENABLED
                }

                else -> {
                    MediaControlsButtonState.DISABLED
                }
            }
        }
    }

    override val cameraButtonState: Flow<MediaControlsButtonState> get() {
        return combine(
            permissionsManager.cameraPermissionState,
            mediaController.isCameraEnabled,
            spaceRepository.currentSpace
        ) { permissionState, isCameraEnabled, space ->
            val isVideoModeEnabled = space?.breakoutParty?.partyDetails?.partyMode == PartyMode.VIDEO
            when {
                !isVideoModeEnabled -> {
                    voiceOnlyVideoState
                }

                permissionState != PermissionState.GRANTED -> {
                    MediaControlsButtonState.PERMISSION_DENIED
                }

                isCameraEnabled -> {
                    MediaControlsButtonState.ENABLED
                }

                else -> {
                    MediaControlsButtonState.DISABLED
                }
            }
        }
    }

    /**
     * Muted incoming audio maps to DISABLED and unmuted maps to ENABLED; no permission is
     * involved.
     */
    override val soundButtonState: Flow<MediaControlsButtonState> get() {
        return mediaController.isAllIncomingAudioMuted.map { isMuted ->
            if (isMuted) MediaControlsButtonState.DISABLED else MediaControlsButtonState.ENABLED
        }
    }

    /**
     * Runs synchronously on the caller's thread, with no permission or party mode check before
     * switching.
     */
    override fun onSwitchCameraTapped() {
        mediaController.switchCamera()
        hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
    }

    override fun onToggleIncomingAudioTapped() {
        coroutineScope.launch {
            // Reads the mute flag once and writes its negation, so true becomes false and false
            // becomes true.
            mediaController.setAllIncomingAudioMuted(!mediaController.isAllIncomingAudioMuted.first())
            hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
        }
    }
}
