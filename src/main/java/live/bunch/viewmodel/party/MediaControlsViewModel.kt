package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow

/**
 * The microphone, camera and incoming-sound controls of a party.
 */
interface MediaControlsViewModel {
    val microphoneButtonState: Flow<MediaControlsButtonState>
    val cameraButtonState: Flow<MediaControlsButtonState>
    val soundButtonState: Flow<MediaControlsButtonState>

    fun onToggleMicrophoneTapped()
    fun onToggleCameraTapped()
    fun onSwitchCameraTapped()
    fun onToggleIncomingAudioTapped()
}
