/*
 * Defines the expanded overlay contract: a flow of participant tiles, a top bar, media controls, a
 * YouTube-video visibility flow and a chevron tap handler, plus a navigator that opens the
 * overlay. Each participant is Diffable, so list updates can match tiles by key. Each participant
 * exposes its changing state as flows while its identity stays fixed.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.Flow
import live.bunch.model.GameStatus
import live.bunch.model.ProfilePicture
import live.bunch.model.RtcUserId
import live.bunch.model.URL
import live.bunch.model.block.BlurStatus
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.party.MediaControlsViewModel
import live.bunch.viewmodel.party.TopBarViewModel

interface ExpandedOverlayViewModel {

    val participants: Flow<List<ParticipantViewModel>>
    val topBar: TopBarViewModel
    val mediaControls: MediaControlsViewModel
    val isYouTubeVideoVisible: Flow<Boolean>

    fun onChevronTapped()

    interface Navigator {
        suspend fun navigateToExpandedOverlay(): NavigationResult<Unit>
    }

    /**
     * The identifier, isSelf and diffableKey are plain values; display, status, video and control
     * state are flows that can change while the tile exists.
     */
    interface ParticipantViewModel : Diffable {
        val identifier: RtcUserId
        val isSelf: Boolean
        /**
         * Restated from Diffable; list diffing matches participant tiles by this key.
         */
        override val diffableKey: DiffableKey
        val displayName: Flow<String?>
        val profilePicture: Flow<ProfilePicture>
        val gameImageUrl: Flow<URL?>
        val gameStatus: Flow<GameStatus?>
        val isSpeaking: Flow<Boolean>
        val isBatteryLow: Flow<Boolean>
        val isConnectionPoor: Flow<Boolean>

        val isVideoRenderVisible: Flow<Boolean>
        val isProfilePictureVisible: Flow<Boolean>
        val isSettingsVisible: Flow<Boolean>

        /**
         * Blurring state comes as three flows: whether the blur control shows, the current
         * BlurStatus, and whether an unblur is in progress.
         */
        val isVideoBlurringVisible: Flow<Boolean>
        val videoBlurStatus: Flow<BlurStatus>
        val isVideoUnblurLoading: Flow<Boolean>

        val isSwitchCameraVisible: Flow<Boolean>
        val isCameraEnabled: Flow<Boolean>
        val isMicrophoneEnabled: Flow<Boolean>
        val isMuted: Flow<Boolean>

        fun onVideoTileTapped()
        fun onSwitchCameraTapped()
        fun onSettingsTapped()
        fun onReportTapped()
        fun onRevealObscuredVideoTapped()
        val isLoadingVideo: Flow<Boolean>
    }
}
