/*
 * Sets per-user audio gain on the video call according to the current space and avatar positions.
 * After the app first becomes active, identity, the Unity-joined space, the current space,
 * filtered remote participants and connection state are combined into a SpatialInput, and each
 * input stops any running polling job before a mode is chosen. Non-spatial mode sets each
 * resolvable remote participant to gain 100. Spatial mode mutes the instance participants, then on
 * every tick reads positions through the Unity bridge, applies distance-based gains and publishes
 * the accounts that are in range.
 */
package live.bunch.video.spatial

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.managers.participants.ParticipantCoordinator
import live.bunch.model.AccountId
import live.bunch.model.space.BunchiePosition
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceType
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.metrics.UsersInAudioRangeProvider
import live.bunch.repository.space.SpaceRepository
import live.bunch.utils.TickProvider
import live.bunch.video.VideoController
import live.bunch.video.VideoVolumeCoordinator
import live.bunch.video.participant.RemoteVideoParticipant
import live.bunch.video.shouldJoinBreakoutPartyAgoraChannel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SpatialAudioCoordinatorImpl : SpatialAudioCoordinator, UsersInAudioRangeProvider,
    KoinComponent, AppActiveDependency {

    companion object {
        /**
         * Time between position reads; each tick makes one bridge call and one gain update.
         */
        private val SPATIAL_POLLING_INTERVAL = 350.toDuration(DurationUnit.MILLISECONDS)
    }

    private val logger = Logger.withTag("SpatialAudioCoordinator")

    private val accountRepository by inject<AccountRepository>()
    private val spaceRepository by inject<SpaceRepository>()
    private val participantCoordinator by inject<ParticipantCoordinator>()
    private val unityNavigationCoordinator by inject<UnityNavigationCoordinator>()
    private val videoController by inject<VideoController>()
    private val videoVolumeCoordinator by inject<VideoVolumeCoordinator>()
    private val unityBridge by inject<UnityBridge>()
    private val scope by inject<CoroutineScope>()
    private val asyncExecutorProvider by inject<AsyncExecutorProvider>(
        NON_TRACKING_ASYNC_OPERATIONS
    )
    private val tickProvider by inject<TickProvider>()

    // Valid remote participants whose id is known and not reported as a duplicate
    private val remoteParticipants by lazy {
        combine(
            participantCoordinator.validRemoteParticipants,
            participantCoordinator.duplicateRemoteIds
        ) { remoteParticipants, duplicateIds ->
            remoteParticipants.filter {
                // Suspends until the participant's id flow emits; a null id drops the participant.
                val id = it.id.first()
                id != null && !duplicateIds.contains(id)
            }
        }
    }
    private val pollingTicker = tickProvider.tick(SPATIAL_POLLING_INTERVAL)

    /**
     * Every position read runs on this executor. A null result becomes an empty list, which
     * applies no gains and publishes an empty set.
     */
    private val bridgeExecutor =
        asyncExecutorProvider.newExecutor("bridgeExecutor", fallbackToDefaultErrorHandler())
    /**
     * Holds the only handle to the running poll; it is replaced on each spatial start and
     * cancelled by stopAudioManagement.
     */
    private var currentPollingJob: Job? = null

    /**
     * As a StateFlow, tryEmit always succeeds, and an equal set does not notify collectors again.
     */
    override val usersInAudioRange = MutableStateFlow<Set<AccountId>>(emptySet())

    private fun startSpatialPolling(input: SpatialInput) {
        stopAudioManagement()

        logger.i { "startSpatialPolling $input" }

        // Muting happens before the sync check, so if Unity lags, participants stay at gain 0
        // until a later input passes the check.
        prepareSpatialParticipantsForPolling(input)

        // For example, if the current instance changes but Unity still reports the previous one,
        // polling is skipped; the combine re-emits when unityJoinedSpace updates, which retries.
        if (input.currentSpace?.spaceInstanceDetails?.id != input.unitySpace) {
            logger.d {"Skipping spatial polling, Unity isn't synced yet" }
            return
        }

        currentPollingJob = scope.launch {
            pollingTicker.collect {
                val bunchiePositions = bridgeExecutor.await {
                    unityBridge.getBunchiePositions()
                }.result.orEmpty()

                updateSpatialConfiguration(input, bunchiePositions)
            }
        }
    }

    private fun startNonSpatialAudio(input: SpatialInput) {
        stopAudioManagement()

        logger.i { "startNonSpatialAudio $input" }

        // runBlocking blocks the caller until each id flow emits; participants whose id is null
        // get no gain call.
        val remoteIds =
            input.remoteParticipants.mapNotNull { runBlocking { it.id.first() } }

        remoteIds.forEach { videoVolumeCoordinator.setUserGain(it, 100f) }
    }

    private fun stopAudioManagement() {
        logger.i { "stopAudioManagement" }
        // The field is not cleared, and cancelling an already cancelled or finished job has no
        // effect.
        currentPollingJob?.cancel()
    }


    override fun onAppFirstBecameActive() {
        scope.launch {
            // combine waits until all five flows have emitted, then emits again whenever any one
            // changes, even with equal values, so each emission restarts the chosen mode.
            combine(
                accountRepository.identity,
                unityNavigationCoordinator.space.unityJoinedSpace,
                spaceRepository.currentSpace,
                remoteParticipants,
                videoController.connectionState,
                ::SpatialInput,
            ).collect { input ->
                handleInput(input)
            }
        }
    }

    internal fun handleInput(input: SpatialInput) {
        // Without a connection, space or identity, polling stops and gains stay at their last
        // values.
        if (input.connectionState != VideoController.ConnectionState.Connected ||
            input.currentSpace == null ||
            input.selfAccountId == null
        ) {
            stopAudioManagement()
            return
        }

        val breakout = input.currentSpace?.breakoutParty?.partyDetails

        // Public and club spaces are spatial unless a breakout party exists and
        // shouldJoinBreakoutPartyAgoraChannel approves it. For example, a club space with no
        // breakout is spatial, and any other space type is non-spatial.
        val useNonSpatialAudio = when (input.currentSpace!!.spaceDetails.spaceType) {
            SpaceType.PUBLIC,
            SpaceType.CLUB,
                -> breakout != null && shouldJoinBreakoutPartyAgoraChannel(
                partyDetails = breakout,
                spaceType = input.currentSpace!!.spaceDetails.spaceType
            )

            else -> true
        }
        if (useNonSpatialAudio) {
            startNonSpatialAudio(input)
        } else {
            startSpatialPolling(input)
        }
    }

    private fun prepareSpatialParticipantsForPolling(input: SpatialInput) {
        // Uses RTC user ids, and the local participant is muted too.
        input.currentSpace?.spaceInstanceDetails?.participants?.forEach { participant ->
            videoVolumeCoordinator.setUserGain(participant.appRtcUserId, 0f)
        }
    }

    internal fun updateSpatialConfiguration(
        input: SpatialInput,
        bunchiePositions: List<BunchiePosition>
    ) {
        val selfAccountId = input.selfAccountId ?: return
        val spaceDetails = input.currentSpace?.spaceInstanceDetails ?: return

        // Maps accountId to appRtcUserId; for a duplicate accountId, associate keeps the last
        // entry.
        val participantMap = spaceDetails
            .participants
            .associate { it.accountId to it.appRtcUserId }
            .toMutableMap()


        // Positions of accounts outside this instance are dropped, so the non-null assertion below
        // cannot fail.
        val userPositions = bunchiePositions
            .filter { participantMap.containsKey(it.accountId) }
            .map {
                SpatialAudio.UserPosition(
                    userId = participantMap[it.accountId]!!,
                    posX = it.posX,
                    posY = it.posY,
                    posZ = it.posZ
                )
            }

        // Returns early if the local account is not among the instance participants, as it does
        // for a missing account or missing instance details.
        val selfAppUserId = participantMap[selfAccountId] ?: return

        val gainConfig = SpatialAudio.calculateGainMap(userPositions, selfAppUserId)
        // Applied gains come from this normalized map, but the in-range set below uses the raw
        // gainConfig, so the two can differ.
        val normalizedGainMap = SpatialAudio.normalizedClosestGainMap(50, gainConfig)

        normalizedGainMap.forEach { gain ->
            videoVolumeCoordinator.setUserGain(gain.userId, gain.relativeGain)
        }

        // Gain entries whose RTC id matches no participant are dropped from the in-range set.
        val participantsMapInverted = spaceDetails
            .participants
            .associate { it.appRtcUserId to it.accountId }

        val usersInRange = gainConfig
            .filter { it.relativeGain > 0f }
            .mapNotNull { participantsMapInverted[it.userId] }
            .toSet()

        usersInAudioRange.tryEmit(usersInRange)
    }

    /**
     * Field order must match the argument order of the combine in onAppFirstBecameActive, because
     * the constructor reference receives the values by position.
     */
    internal data class SpatialInput(
        val selfAccountId: AccountId?,
        val unitySpace: SpaceInstanceId?,
        val currentSpace: Space?,
        val remoteParticipants: List<RemoteVideoParticipant>,
        val connectionState: VideoController.ConnectionState,
    )
}
