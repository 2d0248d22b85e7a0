/*
 * Wraps another MediaControlsViewModel so that each button tap is reported to UserActionTracker
 * before the same call is passed on, while the three button-state flows are re-exposed from the
 * wrapped model. The dotted path built from parentPath feeds both the metadata and every action
 * name. The metadata is handed to the wrapped model once, at construction, if that model accepts
 * it.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class MediaControlsViewModelWithMetrics(
    private val original: MediaControlsViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : MediaControlsViewModel, ScreenMetadataProvider {
    /**
     * An empty parentPath gives "MediaControls", and "Party" gives "Party.MediaControls".
     */
    private val path = if (parentPath.isEmpty()) "MediaControls" else "$parentPath.MediaControls"
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * The mapped flow is created lazily, on first access, and the identity map passes every value
     * through unchanged.
     */
    override val microphoneButtonState by lazy {
        original.microphoneButtonState.map { v -> v }
    }
    override val cameraButtonState by lazy {
        original.cameraButtonState.map { v -> v }
    }
    override val soundButtonState by lazy {
        original.soundButtonState.map { v -> v }
    }

    override fun onToggleMicrophoneTapped() {
        // The tap is tracked before delegating, so it is recorded even if the wrapped call then
        // throws.
        userActionTracker.userPerformedAction(metadata, "$path.ToggleMicrophone", UserActionVerb.TAPPED)
        original.onToggleMicrophoneTapped()
    }

    override fun onToggleCameraTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.ToggleCamera", UserActionVerb.TAPPED)
        original.onToggleCameraTapped()
    }

    override fun onSwitchCameraTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.SwitchCamera", UserActionVerb.TAPPED)
        original.onSwitchCameraTapped()
    }

    override fun onToggleIncomingAudioTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.ToggleIncomingAudio", UserActionVerb.TAPPED)
        original.onToggleIncomingAudioTapped()
    }
}
