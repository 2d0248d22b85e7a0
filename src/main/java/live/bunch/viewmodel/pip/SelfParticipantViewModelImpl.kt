/*
 * Builds the local user's picture-in-picture tile state from the current user's profile fields and
 * local media flows, and shows the camera only when the current space's party mode allows it.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.model.PartyMode
import live.bunch.repository.space.SpaceRepository
import live.bunch.video.LocalMediaController
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper

internal class SelfParticipantViewModelImpl(
    localMedia: LocalMediaController,
    profileViewModelHelper: ProfileViewModelHelper,
    spaceRepository: SpaceRepository,
) : PictureInPictureViewModel.SelfParticipantViewModel {
    override val profilePicture = profileViewModelHelper.currentUser.profilePicture
    override val displayName = profileViewModelHelper.currentUser.displayName

    /**
     * True only while the local camera is on and the current space's breakout party is in VIDEO
     * mode; a null space, party or details makes the mode check false.
     */
    override val isCameraEnabled = combine(
        localMedia.isCameraEnabled,
        spaceRepository.currentSpace.map { it?.breakoutParty?.partyDetails?.partyMode == PartyMode.VIDEO }
    ) { isCameraEnabled, isVideoPartyMode ->
        isCameraEnabled && isVideoPartyMode
    }

    /**
     * Stays true until the first video frame is available.
     */
    override val isLoadingVideo = localMedia.isFirstVideoFrameAvailable.map { !it }
    override val diffableKey = DiffableKey("self")
    override val isMicrophoneEnabled = localMedia.isMicrophoneEnabled
    override val isSpeaking = localMedia.isSpeaking
    /**
     * Each access builds a new mapped flow, and the picture shows exactly when the camera flow
     * emits false.
     */
    override val isProfilePictureVisible: Flow<Boolean>
        get() = isCameraEnabled.map { isCameraEnabled -> !isCameraEnabled }
    override val isVideoRenderVisible: Flow<Boolean>
        get() = flowOf(true)

}
