package live.bunch.unity

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

import live.bunch.bunchverse.unity.BridgeAvatarDataHolder
import live.bunch.bunchverse.unity.BridgeSpaceParticipantDataHolder
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.swallowAllErrors
import live.bunch.model.GameDetails
import live.bunch.model.GameKey
import live.bunch.model.GameSelection
import live.bunch.model.PartyDetails
import live.bunch.model.PartyId
import live.bunch.model.space.AccountBlockedStatus
import live.bunch.model.space.AccountDisplayName
import live.bunch.model.space.AccountMediaStatus
import live.bunch.model.space.MediaStatus
import live.bunch.model.space.Space
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.video.MuteRepository
import live.bunch.video.VideoController
import live.bunch.video.participant.RemoteVideoParticipant

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SpaceUnityUpdatesCoordinatorImpl : SpaceUnityUpdatesCoordinator, AppActiveDependency,
    KoinComponent {
    private val accountRepository: AccountRepository by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val partyRepository: PartyRepository by inject()
    private val gamesRepository: GamesRepository by inject()
    private val unityNavigationCoordinator: UnityNavigationCoordinator by inject()
    private val videoController: VideoController by inject()
    private val muteRepository: MuteRepository by inject()
    private val clubsRepository: ClubsRepository by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject(
        qualifier = NON_TRACKING_ASYNC_OPERATIONS
    )
    private val scope: CoroutineScope by inject()
    private val helper: SpaceCoordinatorHelper by lazy {
        SpaceCoordinatorHelper()
    }
    /**
     * Errors are swallowed by this executor's error handler.
     */
    private val spaceUnityUpdatesExecutor = asyncExecutorProvider.newExecutor(
        "SpaceUnityUpdates",
        swallowAllErrors()
    )

    // The space joined on the Unity side, shared by all update streams and replaying the latest value.
    private val currentUnityJoinedSpace: SharedFlow<Space?> by lazy {
        unityNavigationCoordinator.space.unityJoinedSpace
            .transformLatest {
                emitAll(
                    spaceRepository.areaState
                        .map {
                            (it as? InstanceState)?.space
                        }
                )
            }
            .shareIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(),
                replay = 1
            )

    }

    /**
     * Repeated equal selections are dropped here, so Unity is only told when the game actually
     * changes.
     */
    private fun currentSelectedGame(): Flow<GameSelection?> = currentUnityJoinedSpace.map {
        it?.game
    }.distinctUntilChanged()

    /**
     * Each key is mapped to its details flow, and a null key becomes flowOf(null). combine over an
     * empty list would never emit, so an empty input yields one empty list straight away.
     */
    private fun List<GameKey?>.toGameDetailsList(): Flow<List<GameDetails>> = if (isEmpty()) {
        flowOf(emptyList())
    } else {
        combine(
            map {
                it?.let { gameKey -> gamesRepository.gameDetails(gameKey) } ?: flowOf(null)
            }
        ) {
            it.filterNotNull()
        }.filter {
            // Emit only once the details of every requested game are available
            it.size == filterNotNull().size
        }
    }

    /**
     * combine over no flows never emits, so an empty set yields an empty set at once instead of
     * hanging.
     */
    private fun Set<PartyId>.toPartyDetailsSet(): Flow<Set<PartyDetails>> = if (isEmpty()) {
        flowOf(setOf())
    } else {
        combine(
            map {
                partyRepository.partyDetails(it)
            }
        ) {
            it.toList<PartyDetails?>()
        }.map {
            it.filterNotNull().toSet()
        }.filter {
            // Emits only when every requested party has details. The source is a Set, so this
            // count has no duplicates.
            it.size == size
        }
    }

    private fun spaceParticipantBlockedStatuses(): Flow<List<AccountBlockedStatus>> =
        currentUnityJoinedSpace.filterNotNull().transformLatest { space ->
            val spaceRoot = space.spaceRoot
            val participantIds = spaceRoot.participants
                .map {
                    it.accountId
                }
                .toSet()
            // When the space has no participants, combine over an empty list never emits, and
            // nothing is sent for that space.
            val repositories = combine(
                participantIds
                    .map {
                        accountRepository.getAccount(it)
                    }
            ) {
                it.toList()
            }.mapNotNull {
                // A batch where every account is still null is dropped, so Unity is not sent an
                // empty list while accounts load. Partial batches are sent with only the accounts
                // that have loaded.
                if (it.any { account -> account != null }) {
                    it.filterNotNull()
                } else {
                    null
                }
            }
            emitAll(repositories)
        }.map {
            it.mapNotNull { account ->
                AccountBlockedStatus(account.accountId, account.flags?.blocked == true)
            }
        }

    private fun spaceParticipantDisplayNames(): Flow<List<AccountDisplayName>> =
        currentUnityJoinedSpace.filterNotNull()
            .transformLatest { space ->
                val allTheSameClub = space.spaceRoot.participants.all {
                    it.partyId == space.spaceRoot.clubPartyId
                }
                val spaceRoot = space.spaceRoot
                val participantIds = if (!allTheSameClub) {
                    spaceRoot.participants
                } else {
                    spaceRoot.participants.filterNot {
                        it.partyId != spaceRoot.clubPartyId
                    }
                }.map {
                    it.accountId
                }.toSet()
                val repositories = combine(
                    participantIds.map {
                        accountRepository.getAccount(it)
                    }
                ) {
                    it.toList()
                }.mapNotNull {
                    if (it.any { account -> account != null }) {
                        it.filterNotNull()
                    } else {
                        null
                    }
                }
                emitAll(repositories)
            }
            .map {
                it.mapNotNull { account ->
                    AccountDisplayName(account.accountId, account.displayName)
                }
            }

    /**
     * Starts every long-lived stream in the injected scope, once the app first becomes active.
     * Each start function launches its own collector, so calling one twice would send duplicate
     * messages.
     */
    override fun onAppFirstBecameActive() {
        startUpdateParticipantsInSpaceInstance()
        startUpdateAvatarsInSpaceInstance()
        startUpdateGameSelected()
        startUpdateRemoteParticipantsMediaStatus()
        startUpdateSelfMediaStatus()
        startUpdateBreakoutPartiesChanges()
        startUpdateDisplayNames()
        startUpdateBlockedStatuses()
        startCustomizationChanges()
        startSpaceMetadataChanges()
    }

    private fun updateRemoteParticipantsMediaStatus(): Flow<List<AccountMediaStatus>> =
        currentUnityJoinedSpace.filterNotNull()
            .transformLatest {
                emitAll(
                    videoController.remoteVideoParticipantsFlow
                        .map {
                            it?.values?.toList().orEmpty()
                        }
                )
            }
            .filter { it.isNotEmpty() }
            .transformLatest {
                // The outer filter drops empty participant lists, so this combine always has at
                // least one flow. As a result, when the last remote participant leaves, no empty
                // status list is sent.
                val accountsStatusFlow =
                    combine(
                        it.map { remoteVideoParticipant: RemoteVideoParticipant ->
                            accountMediaStatus(remoteVideoParticipant)
                        }
                    ) {
                        it.toList()
                    }
                        .mapNotNull {
                            // Participants whose account id is still unknown give null and are
                            // left out. The list sent may therefore be shorter than the number of
                            // remote participants.
                            it.filterNotNull()
                        }
                emitAll(accountsStatusFlow)
            }

    /**
     * A null space sends an empty participant list, so Unity clears participants on leaving. This
     * differs from the other streams here, which ignore null.
     */
    private fun participantsInSpaceInstance(): Flow<List<BridgeSpaceParticipantDataHolder>> =
        currentUnityJoinedSpace.transformLatest { space ->
            if (space != null) {
                val spaceRoot = space.spaceRoot
                val participantDetails = spaceRoot.participants
                    .map { participant ->
                        helper.participantDetails(
                            spaceRoot.id,
                            spaceRoot.clubPartyId,
                            participant
                        )
                    }
                // A space with no participants gives an empty combine, which never emits, so an
                // empty space sends nothing.
                val presentation =
                    combine(participantDetails) {
                        it.toList()
                    }.map {
                        it.filterNotNull()
                    }
                emitAll(presentation)
            } else {
                emit(emptyList())
            }
        }

    internal fun startUpdateParticipantsInSpaceInstance() {
        scope.launch {
            participantsInSpaceInstance().collect {
                unityNavigationCoordinator.space.send(
                    UnityMomentMessage.SPACE_PARTICIPANTS_CHANGED,
                    Gson().toJson(
                        UpdateParticipantsInSpaceInstancePayload(
                            participants = it
                        )
                    )
                )
            }
        }
    }

    internal fun startUpdateAvatarsInSpaceInstance() {
        scope.launch {
            avatarsInSpaceInstance().collect {
                unityNavigationCoordinator.space.send(
                    UnityMomentMessage.SPACE_AVATARS_CHANGED,
                    Gson().toJson(
                        UpdateAvatarsInSpaceInstancePayload(
                            avatars = it
                        )
                    )
                )
            }
        }
    }

    private fun avatarsInSpaceInstance(): Flow<Set<BridgeAvatarDataHolder>> =
        currentUnityJoinedSpace.filterNotNull().distinctUntilChanged().transformLatest { space ->
            val spaceRoot = space.spaceRoot
            val avatarDetails = spaceRoot.participants.map {
                helper.avatarDetails(it)
            }
            val presentation = combine(avatarDetails) {
                it.toList()
            }.map {
                it.filterNotNull().toSet()
            }
            emitAll(presentation)
        }.transformLatest { avatars ->
            val avatarUpdates = combine(
                avatars.map { avatarDetails: BridgeAvatarDataHolder ->
                    helper.avatarUpdates(avatarDetails)
                }
            ) {
                it.toSet()
            }
            emitAll(avatarUpdates)
        }

    internal fun startUpdateGameSelected() {
        scope.launch {
            currentSelectedGame().distinctUntilChanged().collect {
                unityNavigationCoordinator.space.send(
                    UnityMomentMessage.SPACE_GAME_SELECTED_CHANGED,
                    Gson().toJson(
                        SpaceGameSelectedPayload(it)
                    )
                )
            }
        }
    }

    /**
     * Builds one remote participant's media status. The account id is found by matching the
     * participant's remote id against the Video stream details of the joined space. When no space
     * participant owns that stream the inner flow stays empty, so combine never emits for this
     * participant.
     */
    private fun accountMediaStatus(remoteParticipant: RemoteVideoParticipant) = combine(
        remoteParticipant.isMuted(),
        remoteParticipant.isSpeaking(),
        remoteParticipant.isSendingAudio(),
        remoteParticipant.id.filterNotNull().transformLatest { remoteId ->
            emitAll(
                currentUnityJoinedSpace.filterNotNull().transformLatest {
                    emitAll(
                        it.spaceRoot
                            .participants
                            .mapNotNull { spaceParticipant ->
                                (spaceParticipant.streams.firstOrNull { spaceStream ->
                                    spaceStream.streamDetails is StreamDetails.Video
                                            && (spaceStream.streamDetails as? StreamDetails.Video)?.remoteUserId == remoteId
                                } as? SpaceStream)?.accountId
                            }
                            .firstOrNull()
                            ?.let { accountId ->
                                flowOf(
                                    accountId
                                )
                            }
                            ?: emptyFlow()
                    )
                }
            )
        },
    ) { isRemoteMuted, isRemoteSpeaking, isRemoteSendingMedia, accountId ->
        accountId ?: return@combine null
        // Takes only the first value of the user-visible mute state, so the overlay flag is
        // refreshed only when one of the combined inputs emits again. An empty mute flow counts as
        // not muted.
        val isRemoteHiddenMuted = muteRepository.userVisibleMuteState(accountId).firstOrNull() ?: false
        AccountMediaStatus(accountId = accountId, mediaStatus = MediaStatus(
            shouldDisplayMuteIcon = if (isRemoteMuted) null else isRemoteSpeaking,
            shouldDisplayHeadphonesIcon = if (isRemoteMuted) null else isRemoteSendingMedia,
            shouldShowMuteOverlay = isRemoteHiddenMuted
        ))
    }.distinctUntilChanged()

    /**
     * Sends the local user's status under accountRepository.accountId. The mute overlay is always
     * false for the user's own status.
     */
    private fun updateSelfMediaStatus(): Flow<AccountMediaStatus> = currentUnityJoinedSpace
        .filterNotNull()
        .transformLatest {
            emitAll(
                videoController.localParticipant
                    .filterNotNull()
                    .transformLatest { localParticipant ->
                        emitAll(
                            combine(
                                localParticipant.isMuted(),
                                localParticipant.isSpeaking(),
                                localParticipant.isSendingAudio()
                            ) { isMuted, isSpeaking, isSendingAudio ->
                                AccountMediaStatus(
                                    accountId = accountRepository.accountId,
                                    mediaStatus = MediaStatus(
                                        shouldDisplayMuteIcon = if (isMuted) null else isSpeaking,
                                        shouldDisplayHeadphonesIcon = if (isMuted) null else isSendingAudio,
                                        shouldShowMuteOverlay = false
                                    )
                                )
                            }
                        )
                    }
            )
        }

    internal fun startUpdateRemoteParticipantsMediaStatus() {
        scope.launch {
            updateRemoteParticipantsMediaStatus().collect {
                unityNavigationCoordinator.video.send(
                    UnityMomentMessage.REMOTE_PARTICIPANTS_MEDIA_STATUS_CHANGED,
                    Gson().toJson(
                        RemoteParticipantsMediaStatusChangedPayload(
                            statuses = it
                        )
                    )
                )
            }
        }
    }

    internal fun startUpdateSelfMediaStatus() {
        scope.launch {
            updateSelfMediaStatus().collect {
                unityNavigationCoordinator.video.send(
                    UnityMomentMessage.SELF_MEDIA_STATUS_CHANGED,
                    Gson().toJson(
                        SelfMediaStatusChangedPayload(
                            status = it
                        )
                    )
                )
            }
        }
    }

    internal fun startUpdateBreakoutPartiesChanges() {
        scope.launch {
            currentUnityJoinedSpace
                .transformLatest<Space?, List<PartyDetails>?> { space ->
                    if (space != null && space.isEventSpace) {
                        emitAll(
                            combine(
                                partyRepository.clubPartyId()
                                    .transformLatest {
                                        emitAll(setOf(it).toPartyDetailsSet())
                                    },
                                partyRepository.accountPartyIds
                                    .transformLatest {
                                        emitAll(it.toPartyDetailsSet())
                                    }
                            ) { clubParty, accountParties ->
                                ArrayList<PartyDetails>().apply {
                                    addAll(clubParty)
                                    addAll(accountParties)
                                }
                            }
                        )
                    } else {
                        emit(null)
                    }
                }
                .collect { result ->
                    result ?: return@collect
                    val (first, second) = result.partition { details: PartyDetails ->
                        details.isClub
                    }
                    // Keeps the non-club parties that include the current account. Only the first
                    // match is reported as the current event party.
                    val filter = second.filter { details: PartyDetails ->
                        details.accountIds.any { accountId ->
                            accountId == accountRepository.accountId
                        }
                    }
                    unityNavigationCoordinator.space.send(
                        UnityMomentMessage.BREAKOUT_PARTIES_DETAILS_NOTIFICATION,
                        Gson().toJson(
                            BreakoutPartiesChangesPayload(
                                breakoutPartiesDetails = BreakoutPartiesDetails(
                                    breakoutPartyId = first.firstOrNull()?.partyId,
                                    eventPartyTitle = first.firstOrNull()?.title,
                                    currentEventPartyId = filter.firstOrNull()?.partyId,
                                    currentEventPartyTitle = filter.firstOrNull()?.title,
                                    currentEventGameForHighlights = filter.firstOrNull()?.game
                                )
                            )
                        )
                    )
                }
        }
    }

    internal fun startUpdateDisplayNames() {
        scope.launch {
            spaceParticipantDisplayNames().collect {
                unityNavigationCoordinator.space.send(
                    UnityMomentMessage.PARTICIPANTS_DISPLAY_NAMES_CHANGED,
                    Gson().toJson(
                        ParticipantDisplayNamesChangedPayload(
                            names = it
                        )
                    )
                )
            }
        }
    }

    internal fun startUpdateBlockedStatuses() {
        scope.launch {
            spaceParticipantBlockedStatuses().collect {
                // Each participant's blocked status is sent as its own message. A list with n
                // accounts causes n sends on every emission, even when the statuses have not
                // changed.
                it.forEach { blockedStatusState ->
                    unityNavigationCoordinator.space.send(
                        UnityMomentMessage.PARTICIPANT_BLOCKED_STATUS_CHANGED,
                        Gson().toJson(
                            BlockedStatusChangedPayload(
                                accountId = blockedStatusState.accountId,
                                blocked = blockedStatusState.blocked
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Spaces without a transient customization are skipped, so Unity keeps the last customization
     * it received.
     */
    internal fun startCustomizationChanges() {
        scope.launch {
            currentUnityJoinedSpace.mapNotNull {
                it?.spaceRoot?.transientCustomization
            }.collect {
                unityNavigationCoordinator.space.send(
                    UnityMomentMessage.SPACE_CUSTOMIZATION_CHANGED,
                    Gson().toJson(
                        SpaceCustomizationChangePayload(it)
                    )
                )
            }
        }
    }

    internal fun startSpaceMetadataChanges() {
        scope.launch {
            // Both inputs read the same shared space flow. combine waits for both, and the game
            // side emits null when there is no game key, so metadata is still sent for spaces
            // without a game.
            combine(
                currentUnityJoinedSpace.mapNotNull { it?.spaceRootEntity },
                currentUnityJoinedSpace.transformLatest<Space?, GameDetails?> {
                    it?.spaceRootEntity?.gameKey?.let { gameKey ->
                        listOf(gameKey).toGameDetailsList().map { gameDetails ->
                            gameDetails.firstOrNull { details -> details.gameKey == gameKey }
                        }
                    }?.let { flow ->
                        emitAll(flow)
                    } ?: emit(null)
                }
            ) { spaceRootEntity, gameDetails -> Pair(spaceRootEntity, gameDetails) }
                .distinctUntilChanged()
                .collect { (spaceRootEntity, gameDetails) ->
                    unityNavigationCoordinator.space.send(
                        UnityMomentMessage.SPACE_METADATA_CHANGED,
                        Gson().toJson(
                            SpaceMetadataChangePayload(
                                SpaceMetadata(
                                    host = spaceRootEntity.hostId,
                                    clubId = spaceRootEntity.clubPartyId,
                                    name = spaceRootEntity.name,
                                    iconOverrideUri = spaceRootEntity.customization?.display?.icon,
                                    game = gameDetails
                                )
                            )
                        )
                    )
                }
        }
    }
}
