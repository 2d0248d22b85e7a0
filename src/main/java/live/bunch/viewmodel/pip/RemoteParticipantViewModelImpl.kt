/*
 * Exposes one remote video participant's picture-in-picture state as flows. The participant's
 * account is found by matching its RTC identifier against the current space's breakout party. That
 * account drives both the profile controller (name, picture) and the block repository's blur
 * status. Camera state combines the participant's video flags with the party mode. The render and
 * blur visibility flows pass these derived flows to shared helpers along with A/B testing and OS
 * context.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

import live.bunch.core.OsContext
import live.bunch.model.AccountId
import live.bunch.model.PartyMode
import live.bunch.model.ProfilePicture
import live.bunch.model.RtcUserId
import live.bunch.model.block.BlurStatus
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.video.participant.RemoteVideoParticipant
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.util.isVideoBlurringVisible
import live.bunch.viewmodel.util.isVideoRenderVisible

/**
 * The identifier must be an Agora RTC id, or construction fails at the diffable key cast.
 */
internal class RemoteParticipantViewModelImpl(
    override val identifier: RtcUserId,
    participant: RemoteVideoParticipant,
    private val profileViewModelHelper: ProfileViewModelHelper,
    spaceRepository: SpaceRepository,
    private val blockRepository: BlockRepository,
    private val abTestingRepository: AbTestingRepository,
    private val osContext: OsContext
) : PictureInPictureViewModel.RemoteParticipantViewModel {

    // Account of the breakout party participant matching this RTC identifier
    private val accountId: Flow<AccountId> by lazy {
        // Until a matching participant appears, filterNotNull suppresses emissions, so the profile
        // and blur flows stay silent rather than emitting defaults.
        spaceRepository.currentSpace
            .map { space ->
                space?.breakoutParty?.partyDetails?.participants?.find {
                    // Either the app-level or the SDK-level RTC id counts as a match.
                    it.appRtcUserId == identifier || it.sdkRtcUserId == identifier
                }?.accountId
            }
            .filterNotNull()
    }

    /**
     * Each account emission calls forAccountId again, yielding a fresh controller.
     */
    private val profileUserController: Flow<ProfileViewModelHelper.UserController> by lazy {
        accountId
            .map { profileViewModelHelper.forAccountId(it) }
    }

    /**
     * flatMapLatest drops the previous controller's picture stream when a new controller arrives.
     */
    override val profilePicture: Flow<ProfilePicture> =
        profileUserController.flatMapLatest { it.profilePicture }

    override val displayName: Flow<String> = profileUserController.flatMapLatest { it.displayName }

    /**
     * A missing space, party or details yields false, as does any mode other than VIDEO.
     */
    override val isCameraEnabled: Flow<Boolean> = combine(
        participant.isSendingVideo,
        participant.isVideoEnabled,
        spaceRepository.currentSpace
    ) { isSendingVideo, isVideoEnabled, currentSpace ->
        isSendingVideo &&
                isVideoEnabled &&
                currentSpace?.breakoutParty?.partyDetails?.partyMode == PartyMode.VIDEO
    }

    /**
     * Loading is true only while the first-frame flag equals false.
     */
    override val isLoadingVideo =
        participant.isFirstVideoFrameAvailable.map { it == false }

    /**
     * Throws ClassCastException for any non-Agora identifier.
     */
    override val diffableKey: DiffableKey = DiffableKey((identifier as RtcUserId.Agora).rawValue)

    override val isMicrophoneEnabled: Flow<Boolean> = participant.isSendingAudio

    override val isSpeaking: Flow<Boolean> = participant.isSpeaking

    override val isMuted: Flow<Boolean> = participant.isMuted

    /**
     * Each access builds a new flow from the getter rather than sharing one instance.
     */
    override val isProfilePictureVisible: Flow<Boolean>
        get() = isCameraEnabled.map { !it }

    override val videoBlurStatus: Flow<BlurStatus>
        get() = accountId.flatMapLatest { blockRepository.blurStatus(it) }

    override val isVideoRenderVisible: Flow<Boolean>
        get() = isVideoRenderVisible(
            abTestingRepository,
            osContext,
            videoBlurStatus,
            isCameraEnabled,
            isLoadingVideo
        )

    override val isVideoBlurringVisible: Flow<Boolean>
        get() = isVideoBlurringVisible(abTestingRepository, videoBlurStatus, isCameraEnabled)
}
