/*
 * Defines the contract between a picture-in-picture call screen and its state. Participant and
 * control state are exposed as flows to observe, and user actions come back in through the tap and
 * gesture handlers.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.Flow
import live.bunch.model.ProfilePicture
import live.bunch.model.RtcUserId
import live.bunch.model.block.BlurStatus
import live.bunch.viewmodel.lists.Diffable

interface PictureInPictureViewModel {

    /**
     * Each attribute is a separate flow, so a view can observe every indicator on its own.
     */
    interface ParticipantViewModel : Diffable {
        val displayName: Flow<String>
        val profilePicture: Flow<ProfilePicture?>
        val isCameraEnabled: Flow<Boolean>
        val isLoadingVideo: Flow<Boolean>
        val isMicrophoneEnabled: Flow<Boolean>
        val isProfilePictureVisible: Flow<Boolean>
        val isSpeaking: Flow<Boolean>
        val isVideoRenderVisible: Flow<Boolean>
    }

    interface SelfParticipantViewModel : ParticipantViewModel
    /**
     * Only remote participants carry an identifier and blur and mute state; the self participant
     * adds nothing to the base contract.
     */
    interface RemoteParticipantViewModel : ParticipantViewModel {
        val identifier: RtcUserId
        val videoBlurStatus: Flow<BlurStatus>
        val isMuted: Flow<Boolean>
        val isVideoBlurringVisible: Flow<Boolean>
    }

    fun onCameraButtonTapped()
    fun onMicrophoneButtonTapped()
    fun onHangupGestured()
    fun onSwitchCameraButtonTapped()

    val isVideoParty: Flow<Boolean>
    /**
     * The list's element type is the base interface, so items can be either subtype.
     */
    val visibleParticipants: Flow<List<ParticipantViewModel>>

    val microphoneState: Flow<ControlState>
    val cameraState: Flow<ControlState>
    val switchCameraState: Flow<ControlState>

    /**
     * Shared by the microphone, camera and switch-camera controls.
     */
    enum class ControlState {
        ENABLED, DISABLED, DENIED
    }

    val shouldEnterPictureInPictureWhenBackgrounded: Flow<Boolean>
}
