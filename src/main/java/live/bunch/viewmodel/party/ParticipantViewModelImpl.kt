/*
 * Presents one video-call participant, either the local user or a remote one, to the expanded
 * overlay as a set of state flows, and handles taps on that participant's tile. Most properties
 * are getters that build a new flow chain each time they are read, branching on isSelf. The local
 * branch reads the video controller's local media and the current-user profile. The remote branch
 * resolves the RTC user to an account id, then to space, party, profile and block data. Every tap
 * that opens settings goes through one private routine that acts on the choice returned by the
 * navigator, while kicking and unblurring run on named async executors whose loading flags are
 * exposed as flows.
 */
package live.bunch.viewmodel.party

import amplitude.ampli.SafetyCameraUnblurred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.core.OsContext
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.metrics.MetricsTracker
import live.bunch.model.AccountId
import live.bunch.model.GameStatus
import live.bunch.model.PartyParticipant
import live.bunch.model.ProfilePicture
import live.bunch.model.RtcUserId
import live.bunch.model.URL
import live.bunch.model.block.BlurStatus
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.video.MuteRepository
import live.bunch.video.VideoController
import live.bunch.video.participant.RemoteVideoParticipant
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.overlay.ExpandedOverlayViewModel
import live.bunch.viewmodel.overlay.overlay_settings.ExpandedOverlayUserSettingsViewModel
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.safety.UserSafetyViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import live.bunch.viewmodel.util.isVideoBlurringVisible
import live.bunch.viewmodel.util.isVideoRenderVisible
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * For a remote instance, accountId and isConnectionPoor dereference remoteParticipant with !!, so
 * a non-self instance must be given one; other remote getters fall back to false when it is null.
 */
internal class ParticipantViewModelImpl(
    override val identifier: RtcUserId,
    override val isSelf: Boolean,
    private val remoteParticipant: RemoteVideoParticipant?,
    private val safetyViewModelHelper: UserSafetyViewModelHelper,
    private val mediaControlsViewModel: MediaControlsViewModel,
    override val scope: Scope
) : ExpandedOverlayViewModel.ParticipantViewModel, KoinScopeComponent {
    
    /**
     * Each dependency is resolved lazily from the supplied Koin scope on first access, not at
     * construction.
     */
    private val videoController: VideoController by inject()
    internal val partyRepository: PartyRepository by inject()
    private val accountRepository: AccountRepository by inject()
    internal val gamesRepository: GamesRepository by inject()
    internal val profileHelper: ProfileViewModelHelper by inject()
    private val metricsTracker: MetricsTracker by inject()
    internal val spaceRepository: SpaceRepository by inject()
    private val muteRepository: MuteRepository by inject()
    internal val blockRepository: BlockRepository by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val expandedOverlayUserSettingsNavigator: ExpandedOverlayUserSettingsViewModel.Navigator by inject()
    private val userProfileNavigator: UserProfileViewModel.Navigator by inject()
    private val hapticFeedbackProducer: HapticFeedbackProducer by inject()
    private val osContext: OsContext by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * Keys the tile by the RTC user id string, so list diffing treats the same RTC user as the
     * same item across updates.
     */
    override val diffableKey: DiffableKey = DiffableKey(identifier.toString())
    override val isBatteryLow: Flow<Boolean> = flowOf(false)

    /**
     * The loading flag of this executor is republished as isModifyingCurrentSpace, so the UI can
     * reflect a kick while it is in flight.
     */
    private val kickExecutor: AsyncExecutorProvider.AsyncExecutor =
        asyncExecutorProvider.newExecutor("Kick", fallbackToDefaultErrorHandler())
    val isModifyingCurrentSpace: Flow<Boolean> = kickExecutor.isLoading

    private val revealObscuredVideoExecutor: AsyncExecutorProvider.AsyncExecutor =
        asyncExecutorProvider.newExecutor("RevealObscuredVideo", fallbackToDefaultErrorHandler())

    /**
     * The trailing filterNotNull binds only to the remote branch, so the self identity flow can
     * still emit null while the remote flow stays silent until an id resolves. flatMapLatest drops
     * the previous account lookup whenever the RTC id changes.
     */
    private val accountId: Flow<AccountId?>
        get() = if (isSelf) accountRepository.identity else remoteParticipant!!.id.flatMapLatest {
            if (it == null) flowOf(null) else partyRepository.accountIdForVideoUser(it)
        }.filterNotNull()

    /**
     * Re-scans the current space's breakout party on every space emission and yields null when
     * there is no space, party or participant with a matching account id.
     */
    private val partyParticipant: Flow<PartyParticipant?>
        get() = accountId.flatMapLatest {
            if (it == null) flowOf(null) else spaceRepository.currentSpace.map { space ->
                space?.breakoutParty?.partyDetails?.participants?.firstOrNull { participant -> participant.accountId == it }
            }
        }

    /**
     * A remote participant who is missing from the party, or whose status is null, reads as
     * NOT_IN_GAME.
     */
    override val gameStatus: Flow<GameStatus>
        get() = if (isSelf) flowOf(GameStatus.NOT_IN_GAME) else {
            partyParticipant.map {
                it?.gameStatus?.status ?: GameStatus.NOT_IN_GAME
            }
        }

    override val profilePicture: Flow<ProfilePicture>
        get() = if (isSelf) {
            profileHelper.currentUser.profilePicture
        } else {
            accountId.flatMapLatest { profileHelper.forAccountId(it).profilePicture }
        }

    /**
     * Both branches also require being in a space, so leaving the space turns every tile's camera
     * off. For example, a remote peer with video enabled but not sending yields false.
     */
    override val isCameraEnabled: Flow<Boolean>
        get() = if (isSelf) combine(
            videoController.localMedia.isCameraEnabled,
            spaceRepository.currentSpace.map { it != null }
        ) { isLocalCameraEnabled, isInSpace ->
            isLocalCameraEnabled && isInSpace
        } else {
            if (remoteParticipant == null) flowOf(false) else combine(
                remoteParticipant.isSendingVideo,
                remoteParticipant.isVideoEnabled,
                spaceRepository.currentSpace.map { it != null }
            ) { isRemoteSendingVideo, isRemoteVideoEnabled, isInSpace ->
                isRemoteSendingVideo && isRemoteVideoEnabled && isInSpace
            }
        }

    /**
     * The profile picture is shown exactly when the camera flow is false.
     */
    override val isProfilePictureVisible: Flow<Boolean>
        get() = isCameraEnabled.map {
            !it
        }

    override val isSwitchCameraVisible: Flow<Boolean>
        get() = if (!isSelf) flowOf(false) else spaceRepository.currentSpace.map { it != null }

    override val displayName: Flow<String?>
        get() = if (isSelf) {
            profileHelper.currentUser.displayName
        } else {
            accountId.flatMapLatest {
                if (it == null) flowOf(null) else profileHelper.forAccountId(it).displayName
            }
        }

    /**
     * When the participant's game key changes, flatMapLatest switches to that game's image flow,
     * and emits null when there is no participant or key.
     */
    override val gameImageUrl: Flow<URL?>
        get() = partyParticipant.flatMapLatest {
            val gameKey = it?.gameStatus?.gameKey
            if (gameKey == null) flowOf(null) else GameImageUrlFlow(gamesRepository.gameDetails(gameKey))
        }

    /**
     * True only while the camera counts as enabled but no frame has arrived yet. For example,
     * enabled=true and frame=false gives true, and it flips to false once the first frame is
     * available.
     */
    override val isLoadingVideo: Flow<Boolean>
        get() = combine(
            isCameraEnabled,
            if (isSelf) videoController.localMedia.isFirstVideoFrameAvailable else {
                remoteParticipant?.isFirstVideoFrameAvailable ?: flowOf(false)
            },
        ) { isCameraEnabled, hasRenderableFrame ->
            isCameraEnabled && !hasRenderableFrame
        }

    override val isMicrophoneEnabled: Flow<Boolean>
        get() = if (isSelf) videoController.localMedia.isMicrophoneEnabled
        else remoteParticipant?.isSendingAudio ?: flowOf(false)

    /**
     * Unlike the neighbouring getters, this has no fallback for a missing remote participant.
     */
    override val isConnectionPoor: Flow<Boolean>
        get() = if (isSelf) videoController.localMedia.hasPoorConnection
        else remoteParticipant!!.hasPoorConnection


    override val isSpeaking: Flow<Boolean>
        get() = if (isSelf) videoController.localMedia.isSpeaking
        else remoteParticipant?.isSpeaking ?: flowOf(false)

    /**
     * The local user is never blurred, and a remote participant is reported as unblurred until a
     * non-null account id is known.
     */
    override val videoBlurStatus: Flow<BlurStatus>
        get() = if (isSelf) {
            flowOf(BlurStatus.UNBLURRED)
        } else {
            accountId.flatMapLatest { accountId ->
                if (accountId == null) flowOf(BlurStatus.UNBLURRED) else {
                    blockRepository.blurStatus(accountId)
                }
            }
        }

    override val isMuted: Flow<Boolean>
        get() = remoteParticipant?.isMuted ?: flowOf(false)

    /**
     * The local video is always rendered. A remote tile's visibility is derived from the
     * experiment state, OS context, blur status, camera state and loading state through the shared
     * helper.
     */
    override val isVideoRenderVisible: Flow<Boolean>
        get() = if (isSelf) flowOf(true) else isVideoRenderVisible(
            abTestingRepository,
            osContext,
            videoBlurStatus,
            isCameraEnabled,
            isLoadingVideo,
        )

    override val isVideoBlurringVisible: Flow<Boolean>
        get() = if (isSelf) flowOf(false) else isVideoBlurringVisible(
            abTestingRepository,
            videoBlurStatus,
            isCameraEnabled,
        )

    override val isVideoUnblurLoading: Flow<Boolean>
        get() = revealObscuredVideoExecutor.isLoading

    /**
     * Running on the dedicated executor drives isVideoUnblurLoading. The metric is tracked only
     * after requireSuccess returns for the unblur call, and nothing happens if the account id is
     * null.
     */
    override fun onRevealObscuredVideoTapped() {
        revealObscuredVideoExecutor.executeAsync {
            val accountId = accountId.first() ?: return@executeAsync
            blockRepository.unblurAccount(accountId).requireSuccess()
            metricsTracker.track(SafetyCameraUnblurred(unblurredAccountId = accountId.rawValue))
        }
    }

    override fun onReportTapped() {
        openSettings()
    }

    /**
     * Matches openSettings, which ignores the local user, so the control is offered only for
     * others.
     */
    override val isSettingsVisible: Flow<Boolean>
        get() = flowOf(!isSelf)

    override fun onSettingsTapped() {
        openSettings()
    }

    override fun onVideoTileTapped() {
        openSettings()
    }

    /**
     * Report, settings and tile taps all end up here. The launched coroutine first waits for an
     * account id, then suspends on the settings navigator and acts on the returned choice.
     */
    private fun openSettings() {
        if (isSelf) return
        coroutineScope.launch {
            // For a remote participant, first() suspends until an account id resolves, because
            // nulls are filtered out of that flow.
            val accountId = accountId.first() ?: return@launch
            when (expandedOverlayUserSettingsNavigator.navigateToExpandedOverlayUserSettings(
                accountId,
                (identifier as RtcUserId.Agora)
            ).value) {
                ExpandedOverlayUserSettingsViewModel.Choice.VIEW_PROFILE -> userProfileNavigator.navigateToProfile(
                    accountId
                )

                // Mute and unmute both give button-tap haptic feedback before changing the
                // per-user mute setting.
                ExpandedOverlayUserSettingsViewModel.Choice.MUTE -> {
                    hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
                    muteRepository.setUserMutedByMe(accountId, true)
                }

                ExpandedOverlayUserSettingsViewModel.Choice.UNMUTE -> {
                    hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
                    muteRepository.setUserMutedByMe(accountId, false)
                }

                ExpandedOverlayUserSettingsViewModel.Choice.KICK -> {
                    // The kick runs on kickExecutor rather than in this coroutine, so its progress
                    // appears in isModifyingCurrentSpace and its errors go to the executor's
                    // fallback handler.
                    kickExecutor.executeAsync(KickFromHomeLambda(this@ParticipantViewModelImpl, accountId))
                }

                ExpandedOverlayUserSettingsViewModel.Choice.BLOCK -> {
                    safetyViewModelHelper.forAccountId(accountId).block()
                }

                ExpandedOverlayUserSettingsViewModel.Choice.REPORT -> {
                    safetyViewModelHelper.forAccountId(accountId).report()
                }

                else -> return@launch
            }
        }
    }

    /**
     * Remote tiles ignore the tap; for the local user it is forwarded to the shared media
     * controls.
     */
    override fun onSwitchCameraTapped() {
        if (isSelf) {
            mediaControlsViewModel.onSwitchCameraTapped()
        }
    }
}
