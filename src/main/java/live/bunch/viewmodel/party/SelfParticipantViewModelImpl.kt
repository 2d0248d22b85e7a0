/*
 * Builds the local user's own tile state for the minimized party overlay from flows of the video
 * controller, profile helper and space repository, all resolved from the given Koin scope. Camera
 * state is combined with the current space's party mode, and the profile picture is shown whenever
 * that result is false.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.model.PartyMode
import live.bunch.model.ProfilePicture
import live.bunch.model.block.BlurStatus
import live.bunch.repository.space.SpaceRepository
import live.bunch.video.VideoController
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class SelfParticipantViewModelImpl(
    override val scope: Scope,
) : PartyRoomViewModel.MinimizedOverlayViewModel.SelfParticipantViewModel, KoinScopeComponent {

    /**
     * These lazy injections are resolved during construction by the initializers below, so the
     * scope must already provide all three.
     */
    private val videoController: VideoController by inject()
    private val profileViewModelHelper: ProfileViewModelHelper by inject()
    private val spaceRepository: SpaceRepository by inject()

    override val profilePicture: Flow<ProfilePicture> =
        profileViewModelHelper.currentUser.profilePicture

    /**
     * A null space, breakout party or party details maps to a null mode, which yields false;
     * combine emits only after both sources have emitted.
     */
    override val isCameraEnabled: Flow<Boolean> =
        combine(videoController.localMedia.isCameraEnabled,
            spaceRepository.currentSpace.map { it?.breakoutParty?.partyDetails?.partyMode }) { isCameraEnabledLocally, partyMode ->
            isCameraEnabledLocally && partyMode == PartyMode.VIDEO
        }

    /**
     * Shows loading until the first local video frame is available.
     */
    override val isLoadingVideo: Flow<Boolean> =
        videoController.localMedia.isFirstVideoFrameAvailable.map { !it }

    override val diffableKey: DiffableKey = DiffableKey("self")

    override val isSpeaking: Flow<Boolean> = videoController.localMedia.isSpeaking

    override val videoBlurStatus: Flow<BlurStatus> get() = flowOf(BlurStatus.UNBLURRED)

    /**
     * This is the inverse of isCameraEnabled, so the picture is hidden only while the camera is on
     * in a VIDEO party.
     */
    override val isProfilePictureVisible: Flow<Boolean> get() = isCameraEnabled.map { !it }

    override val isVideoBlurringVisible: Flow<Boolean> get() = flowOf(false)

    override val isVideoRenderVisible: Flow<Boolean> get() = flowOf(true)
}
