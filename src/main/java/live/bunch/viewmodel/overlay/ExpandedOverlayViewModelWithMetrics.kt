/*
 * Wraps an expanded-overlay view model so that every tap is reported to a user-action tracker
 * before being forwarded, while all state flows pass through unchanged. Each wrapper builds a
 * dotted path from its parent's path and derives screen metadata from that path. Child view models
 * receive the same tracker, instance id and this path. The participant list is rewrapped on every
 * emission, so each participant entry also reports its taps under "<path>.Participant".
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.GameStatus
import live.bunch.model.ProfilePicture
import live.bunch.model.RtcUserId
import live.bunch.model.URL
import live.bunch.model.block.BlurStatus
import live.bunch.viewmodel.wrapViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.MediaControlsViewModel
import live.bunch.viewmodel.party.TopBarViewModel

class ExpandedOverlayViewModelWithMetrics(
    private val original: ExpandedOverlayViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String
) : ExpandedOverlayViewModel, ScreenMetadataProvider {

    /**
     * An empty parent gives "ExpandedOverlay"; a parent of "Party" gives "Party.ExpandedOverlay".
     * This must stay above the init block, because Kotlin runs initializers in declaration order
     * and the metadata getter reads path.
     */
    internal val path = if (parentPath.isEmpty()) {
        "ExpandedOverlay"
    } else {
        "$parentPath.ExpandedOverlay"
    }

    /**
     * Hands the computed metadata to a metadata-aware original once, at construction. A later
     * change to path would not reach it.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    /**
     * Recomputed on every read. For "Party.ExpandedOverlay", screenKey is "ExpandedOverlay" and
     * screenClass is "Party". With no parent, both are "ExpandedOverlay".
     */
    override val metadata: ScreenMetadata
        get() {
            val screenKey = path.split(".").last()
            val screenClass = path.split(".").first()
            return ScreenMetadata(instanceId, screenKey, screenClass)
        }

    /**
     * lazy keeps one mapped flow per wrapper, and map { it } re-emits the original's values
     * unchanged.
     */
    override val isYouTubeVideoVisible: Flow<Boolean> by lazy {
        original.isYouTubeVideoVisible.map { it }
    }

    /**
     * The child is wrapped on first access only and then reused.
     */
    override val mediaControls: MediaControlsViewModel by lazy {
        original.mediaControls.wrapViewModel(userActionTracker, instanceId, path)
    }

    override val topBar: TopBarViewModel by lazy {
        original.topBar.wrapViewModel(userActionTracker, instanceId, path)
    }
    /**
     * Every emitted list produces fresh wrapper objects, so their lazy flows and init-time
     * metadata push run again for each emission.
     */
    override val participants: Flow<List<ExpandedOverlayViewModel.ParticipantViewModel>> by lazy {
        // Each participant gets its own metrics wrapper under this overlay's path
        original.participants.map { participants ->
            participants.map { ParticipantViewModelWithMetrics(it, userActionTracker, instanceId, path) }
        }
    }

    /**
     * The action is recorded before the original handles it, so it is logged even if the original
     * throws. For example, the element id is "ExpandedOverlay.Chevron" when there is no parent.
     */
    override fun onChevronTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Chevron", UserActionVerb.TAPPED)
        original.onChevronTapped()
    }

    /**
     * Same decorator pattern for one participant entry: tap callbacks are tracked, and everything
     * else is forwarded.
     */
    class ParticipantViewModelWithMetrics(
        private val original: ExpandedOverlayViewModel.ParticipantViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : ExpandedOverlayViewModel.ParticipantViewModel, ScreenMetadataProvider {

        /**
         * Under an overlay at "Party.ExpandedOverlay", this becomes
         * "Party.ExpandedOverlay.Participant".
         */
        private val path = if (parentPath.isEmpty()) {
            "Participant"
        } else {
            "$parentPath.Participant"
        }

        /**
         * Relies on path being initialized above, for the same ordering reason as in the outer
         * class.
         */
        init {
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }

        /**
         * For "Party.ExpandedOverlay.Participant", this yields key "Participant" and class
         * "Party", because the middle segments are dropped.
         */
        override val metadata: ScreenMetadata
            get() {
                val screenKey = path.split(".").last()
                val screenClass = path.split(".").first()
                return ScreenMetadata(instanceId, screenKey, screenClass)
            }

        /**
         * Plain values such as the key, identifier and isSelf are read from the original once and
         * cached.
         */
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
        override val profilePicture: Flow<ProfilePicture> by lazy {
            original.profilePicture.map { it }
        }

        override     val isProfilePictureVisible: Flow<Boolean> by lazy {
            original.isProfilePictureVisible.map { it }
        }

        override val displayName: Flow<String?> by lazy {
            original.displayName.map { it }
        }

        override val identifier: RtcUserId by lazy {
            original.identifier
        }

        override val gameStatus: Flow<GameStatus?> by lazy {
            original.gameStatus.map { it }
        }

        override val gameImageUrl: Flow<URL?> by lazy {
            original.gameImageUrl.map { it }
        }

        override     val isLoadingVideo: Flow<Boolean> by lazy {
            original.isLoadingVideo.map { it }
        }

        override val isCameraEnabled: Flow<Boolean> by lazy {
            original.isCameraEnabled.map { it }
        }

        override val isMicrophoneEnabled: Flow<Boolean> by lazy {
            original.isMicrophoneEnabled.map { it }
        }

        override val isBatteryLow: Flow<Boolean> by lazy {
            original.isBatteryLow.map { it }
        }

        override val isConnectionPoor: Flow<Boolean> by lazy {
            original.isConnectionPoor.map { it }
        }

        override val isSelf: Boolean by lazy {
            original.isSelf
        }

        override val isSpeaking: Flow<Boolean> by lazy {
            original.isSpeaking.map { it }
        }

        override val isMuted: Flow<Boolean>  by lazy {
            original.isMuted.map { it }
        }

        override val isVideoRenderVisible: Flow<Boolean> by lazy {
            original.isVideoRenderVisible.map { it }
        }

        override val isVideoBlurringVisible: Flow<Boolean> by lazy {
            original.isVideoBlurringVisible.map { it }
        }

        override val videoBlurStatus: Flow<BlurStatus> by lazy {
            original.videoBlurStatus.map { it }
        }

        override val isVideoUnblurLoading: Flow<Boolean> by lazy {
            original.isVideoUnblurLoading.map { it }
        }

        override val isSettingsVisible: Flow<Boolean> by lazy {
            original.isSettingsVisible.map { it }
        }

        override val isSwitchCameraVisible: Flow<Boolean> by lazy {
            original.isSwitchCameraVisible.map { it }
        }


        /**
         * Each tap handler logs "<path>.<Element>" with TAPPED, then delegates.
         */
        override fun onRevealObscuredVideoTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.RevealObscuredVideo", UserActionVerb.TAPPED)
            original.onRevealObscuredVideoTapped()
        }

        override fun onReportTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Report", UserActionVerb.TAPPED)
            original.onReportTapped()
        }
        override fun onSettingsTapped() {
            userActionTracker.userPerformedAction(metadata,"$path.Settings", UserActionVerb.TAPPED)
            original.onSettingsTapped()
        }
        /**
         * A tile tap is tracked the same way as the buttons, for example as
         * "ExpandedOverlay.Participant.VideoTile".
         */
        override fun onVideoTileTapped() {
            userActionTracker.userPerformedAction(metadata,"$path.VideoTile", UserActionVerb.TAPPED)
            original.onVideoTileTapped()
        }
        override fun onSwitchCameraTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.SwitchCamera", UserActionVerb.TAPPED)
            original.onSwitchCameraTapped()
        }

    }
}
