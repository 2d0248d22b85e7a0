package live.bunch.unity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEmpty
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
import live.bunch.model.clubs.ClubDetails
import live.bunch.model.space.AccountBlockedStatus
import live.bunch.model.space.AccountDisplayName
import live.bunch.model.space.AccountMediaStatus
import live.bunch.model.space.MediaStatus
import live.bunch.network.requireSuccess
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
    internal val accountRepository: AccountRepository by inject()
    internal val spaceRepository: SpaceRepository by inject()
    private val partyRepository: PartyRepository by inject()
    private val gamesRepository: GamesRepository by inject()
    internal val unityNavigationCoordinator: UnityNavigationCoordinator by inject()
    internal val videoController: VideoController by inject()
    private val muteRepository: MuteRepository by inject()
    internal val clubsRepository: ClubsRepository by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject(
        qualifier = NON_TRACKING_ASYNC_OPERATIONS
    )
    private val scope: CoroutineScope by inject()
    internal val helper: SpaceCoordinatorHelper by lazy {
        SpaceCoordinatorHelper()
    }
    /**
     * Errors are swallowed by this executor's error handler.
     */
    internal val spaceUnityUpdatesExecutor = asyncExecutorProvider.newExecutor(
        "SpaceUnityUpdates",
        swallowAllErrors()
    )

    // The space joined on the Unity side, shared by all update streams and replaying the latest value.
    private val currentUnityJoinedSpace: SharedFlow<Space?> by lazy {
        unityNavigationCoordinator.space.unityJoinedSpace
            .transformLatest {
                if (it == null) {
                    emit(null)
                } else {
                    CurrentUnityJoinedSpaceFlatMapLatest(this@SpaceUnityUpdatesCoordinatorImpl)(this, it)
                }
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
        it?.breakoutParty?.partyDetails?.selectedGame
    }.distinctUntilChanged()

    /**
     * Each key is mapped to its details flow, and a null key becomes flowOf(null). combine over an
     * empty list would never emit, so an empty input yields one empty list straight away.
     */
    internal fun List<GameKey?>.toGameDetailsList(): Flow<List<GameDetails>> = if (isEmpty()) {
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
    internal fun Set<PartyId>.toPartyDetailsSet(): Flow<Set<PartyDetails>> = if (isEmpty()) {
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
        SpaceUnityUpdatesCoordinatorImplSpaceParticipantBlockedStatusesMap(
            currentUnityJoinedSpace.filterNotNull().transformLatest { space ->
                // Emits once a blocked status is known for every participant of the space.
                SpaceUnityUpdatesCoordinatorImplSpaceParticipantBlockedStatusesFlatMap(this@SpaceUnityUpdatesCoordinatorImpl)(this, space)
            }
        )

    private fun spaceParticipantDisplayNames(): Flow<List<AccountDisplayName>> =
        SpaceUnityUpdatesCoordinatorImplSpaceParticipantDisplayNamesMap(
            currentUnityJoinedSpace.filterNotNull()
                .transformLatest { space ->
                    // Emits once a profile is loaded for every participant of the space.
                    SpaceUnityUpdatesCoordinatorImplSpaceParticipantDisplayNamesFlatMap(this@SpaceUnityUpdatesCoordinatorImpl)(this, space)
                }
        )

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
            .transformLatest { RemoteParticipantsFlatMap(this@SpaceUnityUpdatesCoordinatorImpl)(this, it) }
            .filter { it.isNotEmpty() }
            .transformLatest {
                // The outer filter drops empty participant lists, so this combine always has at
                // least one flow. As a result, when the last remote participant leaves, no empty
                // status list is sent. Participants whose account id is still unknown give null
                // and are left out, so the list sent may be shorter than the number of remote
                // participants.
                MediaStatusFlatMap(this@SpaceUnityUpdatesCoordinatorImpl)(this, it)
            }

    /**
     * A null space sends an empty participant list, so Unity clears participants on leaving. This
     * differs from the other streams here, which ignore null.
     */
    private fun participantsInSpaceInstance(): Flow<List<BridgeSpaceParticipantDataHolder>> =
        currentUnityJoinedSpace.transformLatest { space ->
            if (space != null) {
                // Registered participants with their avatars, display names and blocked states.
                SpaceUnityUpdatesCoordinatorImplParticipantsInSpaceInstanceFlatMap(this@SpaceUnityUpdatesCoordinatorImpl)(this, space)
            } else {
                emit(emptyList())
            }
        }

    internal fun startUpdateParticipantsInSpaceInstance() {
        scope.launch {
            participantsInSpaceInstance().collect(ParticipantsCollector(this@SpaceUnityUpdatesCoordinatorImpl))
        }
    }

    internal fun startUpdateAvatarsInSpaceInstance() {
        scope.launch {
            avatarsInSpaceInstance().collect(AvatarsInSpaceCollector(this@SpaceUnityUpdatesCoordinatorImpl))
        }
    }

    private fun avatarsInSpaceInstance(): Flow<Set<BridgeAvatarDataHolder>> =
        currentUnityJoinedSpace.filterNotNull().distinctUntilChanged().transformLatest { space ->
            // Only participants with a registered profile get an avatar.
            AvatarsInSpaceInstanceFlatMapLatest(this@SpaceUnityUpdatesCoordinatorImpl)(this, space)
        }.transformLatest { participants ->
            AvatarsInSpaceInstanceAvatarsFlatMapLatest(helper)(this, participants)
        }

    internal fun startUpdateGameSelected() {
        scope.launch {
            currentSelectedGame().distinctUntilChanged().collect(GameSelectedCollector(this@SpaceUnityUpdatesCoordinatorImpl))
        }
    }

    /**
     * Builds one remote participant's media status. The account id is found from the
     * participant's remote id through the space's video users; while no account is known for it,
     * the status is null.
     */
    internal fun accountMediaStatus(remoteParticipant: RemoteVideoParticipant) = combine(
        remoteParticipant.isMuted,
        remoteParticipant.isSpeaking,
        remoteParticipant.isSendingAudio,
        remoteParticipant.id.filterNotNull().transformLatest { remoteId ->
            AccountMediaStatusFlatMapLatest(this@SpaceUnityUpdatesCoordinatorImpl)(this, remoteId)
        }.transformLatest { accountId ->
            if (accountId == null) {
                emit(accountId to false)
            } else {
                emitAll(
                    muteRepository.userVisibleMuteState(accountId)
                        .onEmpty { emit(false) }
                        .map { accountId to it }
                )
            }
        },
    ) { isRemoteMuted, isRemoteSpeaking, isRemoteSendingMedia, (accountId, isRemoteHiddenMuted) ->
        accountId ?: return@combine null
        // Follows the user-visible mute state, so the overlay flag is refreshed whenever it
        // changes. An empty mute flow counts as not muted.
        AccountMediaStatus(accountId = accountId, mediaStatus = MediaStatus(
            isSpeaking = if (isRemoteMuted) null else isRemoteSpeaking,
            isSendingAudio = if (isRemoteMuted) null else isRemoteSendingMedia,
            isMuted = isRemoteMuted || isRemoteHiddenMuted
        ))
    }.distinctUntilChanged()

    /**
     * Sends the local user's status under the signed-in account id; the user counts as muted while
     * the microphone is off.
     */
    private fun updateSelfMediaStatus(): Flow<AccountMediaStatus> = currentUnityJoinedSpace
        .filterNotNull()
        .transformLatest { SelfMediaStatusFlatMap(this@SpaceUnityUpdatesCoordinatorImpl)(this, it) }

    internal fun startUpdateRemoteParticipantsMediaStatus() {
        scope.launch {
            updateRemoteParticipantsMediaStatus().collect(MediaStatusCollector(this@SpaceUnityUpdatesCoordinatorImpl))
        }
    }

    internal fun startUpdateSelfMediaStatus() {
        scope.launch {
            updateSelfMediaStatus().collect(SelfMediaStatusCollector(this@SpaceUnityUpdatesCoordinatorImpl))
        }
    }

    internal fun startUpdateBreakoutPartiesChanges() {
        scope.launch {
            currentUnityJoinedSpace
                .filterNotNull()
                .transformLatest { space ->
                    SpaceBreakoutPartiesFlatMap(this@SpaceUnityUpdatesCoordinatorImpl)(this, space)
                }
                .collect { breakoutParties ->
                    spaceUnityUpdatesExecutor.executeAsync {
                        unityNavigationCoordinator.space.breakoutPartiesChanged(breakoutParties.toSet()).requireSuccess()
                    }
                }
        }
    }

    internal fun startUpdateDisplayNames() {
        scope.launch {
            spaceParticipantDisplayNames().collect(DisplayNamesCollector(this@SpaceUnityUpdatesCoordinatorImpl))
        }
    }

    internal fun startUpdateBlockedStatuses() {
        scope.launch {
            // The whole list is sent on every emission, even when the statuses have not changed.
            spaceParticipantBlockedStatuses().collect(BlockedStatusesCollector(this@SpaceUnityUpdatesCoordinatorImpl))
        }
    }

    /**
     * Spaces without customizations are skipped, so Unity keeps the last customizations it
     * received.
     */
    internal fun startCustomizationChanges() {
        scope.launch {
            currentUnityJoinedSpace.mapNotNull {
                it?.spaceDetails?.customizationDetails?.customizations
            }.collect(CustomizationsCollector(this@SpaceUnityUpdatesCoordinatorImpl))
        }
    }

    internal fun startSpaceMetadataChanges() {
        scope.launch {
            // Both inputs read the same shared space flow. combine waits for both, and the club
            // side emits null when the space has no club, so metadata is still sent for spaces
            // without a club.
            combine(
                currentUnityJoinedSpace.mapNotNull { it?.spaceDetails },
                currentUnityJoinedSpace.transformLatest<Space?, ClubDetails?> {
                    if (it != null) {
                        emitClubDetailsOf(this, it, this@SpaceUnityUpdatesCoordinatorImpl)
                    } else {
                        emit(null)
                    }
                }
            ) { spaceDetails, clubDetails -> pairSpaceWithClub(spaceDetails, clubDetails) }
                .distinctUntilChanged()
                .collect(MetadataPairCollector(this@SpaceUnityUpdatesCoordinatorImpl))
        }
    }
}
