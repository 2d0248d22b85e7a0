/*
 * Builds the picture-in-picture state for the current party and handles taps on its controls. The
 * visible tiles are the highlighted remote participant, when there is one, followed by the local
 * self tile. Each control state combines a permission flow with the local media's enabled flow.
 * Whether to enter picture-in-picture when backgrounded is one boolean derived from five flows.
 * Taps read the latest permission and media values once with first() and then act on local media,
 * while hangup runs on its own executor.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import live.bunch.core.OsContext
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.swallowAllErrors
import live.bunch.managers.participants.ParticipantCoordinator
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.model.PermissionState
import live.bunch.model.GameIntegrationStatus
import live.bunch.model.PartyStatus
import live.bunch.model.space.SpaceType
import live.bunch.model.PartyMode
import live.bunch.network.requireSuccess
import live.bunch.overlay.SdkOverlayVisibilityProvider
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.video.RemoteParticipantHighlightingHelper
import live.bunch.video.VideoController
import live.bunch.video.VideoSpacePartyJoiningCoordinator
import live.bunch.viewmodel.party.GameLauncher
import live.bunch.viewmodel.profile.ProfileViewModelHelper

internal class PictureInPictureViewModelImpl(
    private val spaceRepository: SpaceRepository,
    private val partyRepository: PartyRepository,
    private val blockRepository: BlockRepository,
    private val abTestingRepository: AbTestingRepository,
    private val permissionsManager: PermissionsManager,
    private val videoController: VideoController,
    private val gameLauncher: GameLauncher,
    private val participantCoordinator: ParticipantCoordinator,
    private val videoSpacePartyJoiningCoordinator: VideoSpacePartyJoiningCoordinator,
    private val remoteParticipantHighlightingHelper: RemoteParticipantHighlightingHelper,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val sdkOverlayVisibilityProvider: SdkOverlayVisibilityProvider,
    private val osContext: OsContext,
    asyncExecutorProvider: AsyncExecutorProvider,
    private val scope: CoroutineScope
) : PictureInPictureViewModel {

    /**
     * Lazy, so videoController.localMedia is only read once a tile, control state or tap first
     * needs it.
     */
    private val localMedia by lazy {
        videoController.localMedia
    }

    /**
     * Runs the hangup work; anything thrown inside executeAsync goes to the swallowAllErrors
     * handler instead of to the caller of onHangupGestured.
     */
    private val leaveParty = asyncExecutorProvider.newExecutor(
        label = "LeaveParty",
        errorHandler = swallowAllErrors()
    )

    private val selfParticipant by lazy {
        SelfParticipantViewModelImpl(localMedia, profileViewModelHelper, spaceRepository)
    }

    /**
     * distinctUntilChangedBy on id means a new RemoteParticipantViewModelImpl is built only when
     * the highlighted participant's id changes. Repeated emissions for the same id keep the
     * existing instance. shareIn with replay = 1 gives every subscriber the same latest instance,
     * or null when nobody is highlighted. WhileSubscribed stops the upstream once the last
     * subscriber leaves.
     */
    private val remoteParticipant by lazy {
        remoteParticipantHighlightingHelper.highlightedRemoteParticipant(
            participantCoordinator.backendValidatedParticipantsInCurrentContext
        ).distinctUntilChangedBy{
            it?.id
        }.map {
            it?.let { participant ->
                RemoteParticipantViewModelImpl(
                    participant.id,
                    participant.participant,
                    profileViewModelHelper,
                    spaceRepository,
                    blockRepository,
                    abTestingRepository,
                    osContext
                )
            }
        }.shareIn(scope, started = SharingStarted.WhileSubscribed(), replay = 1)
    }

    /**
     * The getter builds a new combined flow on each access. combine emits only after all five
     * sources have emitted at least once.
     */
    override val shouldEnterPictureInPictureWhenBackgrounded: Flow<Boolean>
        get() = combine(
            spaceRepository.currentSpace,
            permissionsManager.pictureInPicturePermissionState,
            videoSpacePartyJoiningCoordinator.isDisconnectedDueToSdkHandoff,
            gameLauncher.launchedGame,
            sdkOverlayVisibilityProvider.isSdkOverlayVisible()
        ) { space, pipPermission, isDisconnectedDueToSdkHandoff, game, isSdkOverlayVisible ->
            when {
                // The branches are checked in order and the first match wins. For example, a
                // visible SDK overlay gives false even when the permission is granted and a party
                // is active.
                isSdkOverlayVisible -> false
                pipPermission != PermissionState.GRANTED -> false
                isDisconnectedDueToSdkHandoff -> false
                // Also covers a null space, because the safe calls then yield null.
                space?.breakoutParty?.partyDetails == null -> false
                // A PASSIVE party is excluded, so only a party whose details exist and whose
                // status is not PASSIVE can reach the later checks.
                space?.breakoutParty?.partyDetails?.status == PartyStatus.PASSIVE -> false
                game?.integrationStatus == GameIntegrationStatus.Integrated -> false
                else -> true
            }
        }

    /**
     * listOfNotNull drops a null remote. The result is therefore either [self] or [remote, self],
     * with the remote tile first.
     */
    override val visibleParticipants: Flow<List<PictureInPictureViewModel.ParticipantViewModel>> get() {
        return remoteParticipant.map { listOfNotNull(it, selfParticipant) }
    }

    /**
     * A null space or missing party details compares null against VIDEO, which gives false.
     */
    override val isVideoParty: Flow<Boolean>
        get() = spaceRepository.currentSpace.map { space ->
            space?.breakoutParty?.partyDetails?.partyMode == PartyMode.VIDEO
        }

    /**
     * Permission outranks the enabled flag: a camera that is on but lacks permission reports
     * DENIED, not ENABLED.
     */
    private fun controlState(
        permissionState: Flow<PermissionState>,
        enabledState: Flow<Boolean>
    ) = combine(permissionState, enabledState) { permission, enabled ->
        when {
            permission != PermissionState.GRANTED -> PictureInPictureViewModel.ControlState.DENIED
            !enabled -> PictureInPictureViewModel.ControlState.DISABLED
            else -> PictureInPictureViewModel.ControlState.ENABLED
        }
    }

    override val cameraState: Flow<PictureInPictureViewModel.ControlState> by lazy {
        controlState(
            permissionsManager.cameraPermissionState,
            localMedia.isCameraEnabled
        )
    }

    /**
     * Built from the same camera permission and camera-enabled flows as cameraState, so both
     * controls always report the same state.
     */
    override val switchCameraState: Flow<PictureInPictureViewModel.ControlState> by lazy {
        controlState(
            permissionsManager.cameraPermissionState,
            localMedia.isCameraEnabled
        )
    }

    override val microphoneState: Flow<PictureInPictureViewModel.ControlState> by lazy {
        controlState(
            permissionsManager.micPermissionState,
            localMedia.isMicrophoneEnabled
        )
    }

    /**
     * Does nothing without camera permission. Otherwise it sets video to the opposite of the
     * current camera-enabled value, e.g. true becomes setVideoEnabled(false).
     */
    override fun onCameraButtonTapped() {
        scope.launch {
            val state = permissionsManager.cameraPermissionState.first()
            if (state != PermissionState.GRANTED) {
                return@launch
            }
            localMedia.setVideoEnabled(!localMedia.isCameraEnabled.first())
        }
    }

    /**
     * Same pattern as the camera tap, but uses the microphone permission and the
     * microphone-enabled value.
     */
    override fun onMicrophoneButtonTapped() {
        scope.launch {
            val state = permissionsManager.micPermissionState.first()
            if (state != PermissionState.GRANTED) {
                return@launch
            }
            localMedia.setMicrophoneEnabled(!localMedia.isMicrophoneEnabled.first())
        }
    }

    /**
     * Switching requires both a granted camera permission and a camera that is currently enabled;
     * either failing check returns without a switch.
     */
    override fun onSwitchCameraButtonTapped() {
        scope.launch {
            val state = permissionsManager.cameraPermissionState.first()
            if (state != PermissionState.GRANTED) {
                return@launch
            }
            if (!localMedia.isCameraEnabled.first()) {
                return@launch
            }
            localMedia.switchCamera()
        }
    }

    /**
     * HOME spaces use endOrLeaveHomeParty. PUBLIC, GAME and CLUB spaces call leaveParty(true). Any
     * other space type, or a null space, matches no branch and leaves nothing.
     */
    override fun onHangupGestured() {
        leaveParty.executeAsync {
            val currentSpace = spaceRepository.currentSpace.first()
            val isInHomeParty = currentSpace?.spaceDetails?.spaceType == SpaceType.HOME
            when {
                isInHomeParty ->
                    spaceRepository.endOrLeaveHomeParty().requireSuccess()
                currentSpace?.spaceDetails?.spaceType == SpaceType.PUBLIC ||
                        currentSpace?.spaceDetails?.spaceType == SpaceType.GAME ||
                        currentSpace?.spaceDetails?.spaceType == SpaceType.CLUB -> {
                    partyRepository.leaveParty(true).requireSuccess()
                }
            }
        }
    }
}
