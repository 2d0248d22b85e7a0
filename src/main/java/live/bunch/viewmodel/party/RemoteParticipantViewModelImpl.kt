/*
 * Turns one remote video participant into the display flows for the minimized party overlay:
 * profile picture, camera and loading state, blur and render visibility, and speaking. The
 * participant's RTC id is looked up among the current space's breakout party participants to get
 * an account id. That account id drives the profile picture and block blur status flows. Camera
 * state combines the participant's own video signals with the party mode, and the visibility flows
 * are built from these by shared helpers.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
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
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class RemoteParticipantViewModelImpl(
    override val identifier: RtcUserId,
    participant: RemoteVideoParticipant,
    override val scope: Scope,
) : PartyRoomViewModel.MinimizedOverlayViewModel.RemoteParticipantViewModel, KoinScopeComponent {

    private val profileViewModelHelper by inject<ProfileViewModelHelper>()
    private val spaceRepository by inject<SpaceRepository>()
    private val blockRepository by inject<BlockRepository>()
    private val abTestingRepository by inject<AbTestingRepository>()
    private val osContext by inject<OsContext>()

    /**
     * A participant matches on either its appRtcUserId or its sdkRtcUserId. filterNotNull drops
     * the missing-space and no-match cases, so dependent flows emit nothing until a match appears.
     */
    private val accountId: Flow<AccountId> by lazy {
        combine(
            spaceRepository.currentSpace.map { it?.breakoutParty?.partyDetails },
            participant.id,
        ) { partyDetails, id ->
            partyDetails?.participants
                ?.find { it.appRtcUserId == id || it.sdkRtcUserId == id }
                ?.accountId
        }.filterNotNull()
    }

    /**
     * transformLatest cancels the previous profile subscription whenever the account id changes.
     */
    override val profilePicture: Flow<ProfilePicture?> = accountId
        .transformLatest { emitAll(profileViewModelHelper.forAccountId(it).profilePicture) }

    override val isProfilePictureVisible: Flow<Boolean>
        get() = isCameraEnabled
            .map { !it }

    /**
     * True only when all three hold; a null space or any mode other than VIDEO yields false even
     * while the participant is sending.
     */
    override val isCameraEnabled: Flow<Boolean> = combine(
        participant.isSendingVideo,
        participant.isVideoEnabled,
        spaceRepository.currentSpace.map { it?.breakoutParty?.partyDetails?.partyMode },
    ) { isSendingVideo, isVideoEnabled, partyMode ->
        isSendingVideo
            && isVideoEnabled
            && partyMode == PartyMode.VIDEO
    }

    /**
     * Reports loading until the first video frame becomes available.
     */
    override val isLoadingVideo: Flow<Boolean> = participant.isFirstVideoFrameAvailable
        .map { !it }

    /**
     * As a getter, this builds a new flow on every access, so each visibility helper subscribes to
     * blurStatus separately.
     */
    override val videoBlurStatus: Flow<BlurStatus>
        get() = accountId.transformLatest { emitAll(blockRepository.blurStatus(it)) }

    override val isVideoRenderVisible: Flow<Boolean>
        get() = isVideoRenderVisible(
            abTestingRepository = abTestingRepository,
            osContext = osContext,
            videoBlurStatus = videoBlurStatus,
            isCameraEnabled = isCameraEnabled,
            isVideoLoading = isLoadingVideo,
        )

    override val isVideoBlurringVisible: Flow<Boolean>
        get() = isVideoBlurringVisible(
            abTestingRepository = abTestingRepository,
            videoBlurStatus = videoBlurStatus,
            isCameraEnabled = isCameraEnabled,
        )

    /**
     * The cast throws ClassCastException if the identifier is not RtcUserId.Agora.
     */
    override val diffableKey: DiffableKey = DiffableKey((identifier as RtcUserId.Agora).rawValue)

    override val isSpeaking: Flow<Boolean> = participant.isSpeaking
}
