/*
 * Wraps a picture-in-picture view model so that each control callback first reports a user action
 * to a tracker and then forwards to the wrapped model, while its state flows pass through
 * unchanged. Each wrapper builds a dot-separated path from its parent's path plus its own segment.
 * It derives screen metadata from the instance id and that path's last and first segments. On
 * construction each wrapper pushes this metadata into the wrapped model when that model is
 * ScreenMetadataAware. Participant lists are re-emitted with each element wrapped in a nested
 * wrapper that extends the path one level further.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

/**
 * Besides the wrapped model, tracker and id, the only state held is the path; userActionTracker
 * and instanceId are internal, so other code in the same module can read them.
 */
class PictureInPictureViewModelWithMetrics(private val original: PictureInPictureViewModel, internal val userActionTracker: UserActionTracker, internal val instanceId: Int, parentPath: String) : PictureInPictureViewModel, ScreenMetadataProvider {

    /**
     * Parent "Call" gives "Call.PictureInPicture"; an empty parent gives just "PictureInPicture".
     * The nested wrappers apply the same rule with their own segment.
     */
    internal val path: String = parentPath.takeIf { it.isNotEmpty() }?.let { "$it.PictureInPicture" } ?: "PictureInPicture"

    /**
     * This block must stay below path: Kotlin runs property initializers and init blocks in source
     * order, and the metadata getter reads path, so moving the block up would read path before it
     * is assigned.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    // region Start of Delegates

    override val shouldEnterPictureInPictureWhenBackgrounded by lazy { original.shouldEnterPictureInPictureWhenBackgrounded.map { it } }

    // Each participant is wrapped so that it reports its own metadata under this path.
    override val visibleParticipants: Flow<List<PictureInPictureViewModel.ParticipantViewModel>> by lazy {
        // Each emission of the original list builds a fresh list of fresh wrappers, so wrappers
        // are not reused across emissions and each one pushes metadata into its model again in
        // init; lazy builds this mapped Flow once and returns the same instance on every read.
        original.visibleParticipants.map { participantViewModels ->
            participantViewModels.map {
                // Branch order decides overlaps: a participant that is both Remote and Self is
                // wrapped as remote, and one that is neither gets the generic wrapper. Children
                // receive this wrapper's full path, e.g. "Call.PictureInPicture" becomes
                // "Call.PictureInPicture.RemoteParticipant".
                when (it) {
                    is PictureInPictureViewModel.RemoteParticipantViewModel -> RemoteParticipantViewModelWithMetrics(it, userActionTracker, instanceId, path)
                    is PictureInPictureViewModel.SelfParticipantViewModel -> SelfParticipantViewModelWithMetrics(it, userActionTracker, instanceId, path)
                    else -> ParticipantViewModelWithMetrics(it, userActionTracker, instanceId, path)
                }
            }
        }
    }

    /**
     * map { it } yields a new Flow that emits the original's values unchanged, and lazy caches it
     * so every reader gets the same Flow object.
     */
    override val isVideoParty by lazy { original.isVideoParty.map { it } }

    // region Start of Controls

    override val cameraState by lazy { original.cameraState.map { it } }

    override val switchCameraState by lazy { original.switchCameraState.map { it } }

    override val microphoneState by lazy { original.microphoneState.map { it } }

    // endregion End of Controls

    // endregion End of Delegates

    // region Start of ScreenMetadataProvider

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first())

    // endregion End of ScreenMetadataProvider

    // region Start of UserActionTracking

    override fun onCameraButtonTapped() {
        // The action is recorded before delegating, so it is logged even if the wrapped call
        // throws; its name is path plus control, e.g. "Call.PictureInPicture.CameraButton".
        userActionTracker.userPerformedAction(metadata, "$path.CameraButton", UserActionVerb.TAPPED)
        original.onCameraButtonTapped()
    }

    override fun onSwitchCameraButtonTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.SwitchCameraButton", UserActionVerb.TAPPED)
        original.onSwitchCameraButtonTapped()
    }

    override fun onMicrophoneButtonTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.MicrophoneButton", UserActionVerb.TAPPED)
        original.onMicrophoneButtonTapped()
    }

    override fun onHangupGestured() {
        // Hangup is logged with the GESTURED verb, while the three button callbacks above use
        // TAPPED.
        userActionTracker.userPerformedAction(metadata, "$path.Hangup", UserActionVerb.GESTURED)
        original.onHangupGestured()
    }

    // endregion End of UserActionTracking

    class RemoteParticipantViewModelWithMetrics(private val original: PictureInPictureViewModel.RemoteParticipantViewModel, private val userActionTracker: UserActionTracker, private val instanceId: Int, parentPath: String) : PictureInPictureViewModel.RemoteParticipantViewModel, ScreenMetadataProvider {

        /**
         * The nested classes are not inner, so they hold no reference to the enclosing wrapper and
         * get tracker, instance id and parent path only through their constructors.
         */
        private val path: String = parentPath.takeIf { it.isNotEmpty() }?.let { "$it.RemoteParticipant" } ?: "RemoteParticipant"

        init {
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }

        // region Start of Delegates

        override val identifier by lazy { original.identifier }

        override val isMuted by lazy { original.isMuted.map { it } }

        override val isVideoBlurringVisible by lazy { original.isVideoBlurringVisible.map { it } }

        override val videoBlurStatus by lazy { original.videoBlurStatus.map { it } }

        override val profilePicture by lazy { original.profilePicture.map { it } }

        override val isProfilePictureVisible by lazy { original.isProfilePictureVisible.map { it } }

        override val displayName by lazy { original.displayName.map { it } }

        override val isCameraEnabled by lazy { original.isCameraEnabled.map { it } }

        override val isLoadingVideo by lazy { original.isLoadingVideo.map { it } }

        override val isMicrophoneEnabled by lazy { original.isMicrophoneEnabled.map { it } }

        override val isSpeaking by lazy { original.isSpeaking.map { it } }

        override val isVideoRenderVisible by lazy { original.isVideoRenderVisible.map { it } }

        /**
         * lazy reads the original's key once on first access and returns that cached value
         * afterwards, so a later change on the original would not show through here.
         */
        override val diffableKey by lazy { original.diffableKey }

        // endregion End of Delegates

        // region Start of ScreenMetadataProvider

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first())

        // endregion End of ScreenMetadataProvider
    }

    class ParticipantViewModelWithMetrics(private val original: PictureInPictureViewModel.ParticipantViewModel, private val userActionTracker: UserActionTracker, private val instanceId: Int, parentPath: String) : PictureInPictureViewModel.ParticipantViewModel, ScreenMetadataProvider {

        /**
         * For path "Call.PictureInPicture.Participant" the metadata takes "Participant" as its
         * last segment and "Call" as its first, so middle segments appear only in the path. With
         * an empty parent, both are "Participant".
         */
        private val path: String = parentPath.takeIf { it.isNotEmpty() }?.let { "$it.Participant" } ?: "Participant"

        init {
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }

        // region Start of Delegates

        override val profilePicture by lazy { original.profilePicture.map { it } }

        override val isProfilePictureVisible by lazy { original.isProfilePictureVisible.map { it } }

        override val displayName by lazy { original.displayName.map { it } }

        override val isCameraEnabled by lazy { original.isCameraEnabled.map { it } }

        override val isLoadingVideo by lazy { original.isLoadingVideo.map { it } }

        override val isMicrophoneEnabled by lazy { original.isMicrophoneEnabled.map { it } }

        override val isSpeaking by lazy { original.isSpeaking.map { it } }

        override val isVideoRenderVisible by lazy { original.isVideoRenderVisible.map { it } }

        /**
         * Like the flows above, this is read once and cached by lazy; unlike them, it is a plain
         * value and not wrapped in map.
         */
        override val diffableKey by lazy { original.diffableKey }

        // endregion End of Delegates

        // region Start of ScreenMetadataProvider

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first())

        // endregion End of ScreenMetadataProvider
    }

    class SelfParticipantViewModelWithMetrics(private val original: PictureInPictureViewModel.SelfParticipantViewModel, private val userActionTracker: UserActionTracker, private val instanceId: Int, parentPath: String) : PictureInPictureViewModel.SelfParticipantViewModel, ScreenMetadataProvider {

        /**
         * With parent "Call.PictureInPicture" this yields "Call.PictureInPicture.SelfParticipant",
         * and metadata gets "SelfParticipant" and "Call".
         */
        private val path: String = parentPath.takeIf { it.isNotEmpty() }?.let { "$it.SelfParticipant" } ?: "SelfParticipant"

        init {
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }

        // region Start of Delegates

        override val profilePicture by lazy { original.profilePicture.map { it } }

        override val isProfilePictureVisible by lazy { original.isProfilePictureVisible.map { it } }

        override val displayName by lazy { original.displayName.map { it } }

        override val isCameraEnabled by lazy { original.isCameraEnabled.map { it } }

        override val isLoadingVideo by lazy { original.isLoadingVideo.map { it } }

        override val isMicrophoneEnabled by lazy { original.isMicrophoneEnabled.map { it } }

        override val isSpeaking by lazy { original.isSpeaking.map { it } }

        override val isVideoRenderVisible by lazy { original.isVideoRenderVisible.map { it } }

        /**
         * Read once from the original on first access and cached for the wrapper's lifetime.
         */
        override val diffableKey by lazy { original.diffableKey }

        // endregion End of Delegates

        // region Start of ScreenMetadataProvider

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first())

        // endregion End of ScreenMetadataProvider
    }
}
