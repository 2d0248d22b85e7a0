/*
 * Turns changes in the user's space and breakout-party state into enter and exit events for the
 * metrics tracker, and times how long each media setting was active during each stay. start
 * launches two coroutines. The first sends any exits stored by a previous run, then watches a
 * combined status built from identity, current space, friends, club member count, users in audio
 * range, unblurred participants and media settings. The second feeds media, connection and
 * picture-in-picture changes into the time accumulators. onStatusChanged compares each new status
 * with the previous one, runs exit handlers before enter handlers, and then persists the pending
 * exit snapshots. Enter handlers store reasons, start marks and fresh accumulators in mutable
 * fields, which the matching exit handlers read and then reset.
 */
package live.bunch.repository.metrics

import amplitude.ampli.PartiesPartyEntered
import amplitude.ampli.PartiesPartyExited
import amplitude.ampli.SpacesSpaceEntered
import amplitude.ampli.SpacesSpaceEntered.EnteredVia.*
import amplitude.ampli.SpacesSpaceExited
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import live.bunch.core.AppActiveStateProvider
import live.bunch.metrics.MetricsTracker
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.media.AudioRoute
import live.bunch.model.space.SpaceType
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.performance.TimeAccumulator
import live.bunch.repository.space.SpaceRepository
import live.bunch.storage.party.PendingPartyExitStorage
import live.bunch.storage.space.PendingSpaceExitStorage
import live.bunch.video.VideoController

/**
 * Serves three tracker interfaces from one shared set of fields. Callers set enter and exit
 * reasons and unblurred participants between status emissions, and the next enter or exit event
 * reads them. start must be called once before any events are produced. All mutable fields are
 * read and written from coroutines launched in scope, so their consistency depends on that scope's
 * dispatcher.
 */
class SpacePartyStatusTrackerImpl(
    private val pendingSpaceExitEventStorage: PendingSpaceExitStorage,
    private val pendingPartyExitEventStorage: PendingPartyExitStorage,
    private val accountRepository: Lazy<AccountRepository>,
    private val spaceRepository: Lazy<SpaceRepository>,
    private val friendsRepository: Lazy<FriendsRepository>,
    internal val clubsRepository: ClubsRepository,
    private val usersInAudioRangeProvider: Lazy<UsersInAudioRangeProvider>,
    private val appActiveStateProvider: AppActiveStateProvider,
    private val videoController: VideoController,
    private val metricsTracker: MetricsTracker,
    private val scope: CoroutineScope,
    private val timeSource: TimeSource = TimeSource.Monotonic,
) : SpaceInstanceStatusTracker, PartyStatusTracker, PartyParticipantsStatusTracker {

    /**
     * A snapshot of the four local media values that both the status and the time accumulators
     * need.
     */
    data class MediaSettings(
        val audioRoute: AudioRoute,
        val microphoneEnabled: Boolean,
        val cameraEnabled: Boolean,
        val incomingAudioEnabled: Boolean
    )

    /**
     * combine emits only after all four sources have emitted once, and then again on any change.
     * incomingAudioEnabled is the negation of the all-muted flag. Each call builds a new flow, so
     * first() on it yields the current combined values.
     */
    private fun mediaSettings(): Flow<MediaSettings> {
        return combine(
            videoController.localMedia.audioRoute,
            videoController.localMedia.isAllIncomingAudioMuted,
            videoController.localMedia.isCameraEnabled,
            videoController.localMedia.isMicrophoneEnabled
        ) { audioRoute, isMuted, isCameraEnabled, isMicrophoneEnabled ->
            MediaSettings(
                audioRoute = audioRoute,
                incomingAudioEnabled = !isMuted,
                cameraEnabled = isCameraEnabled,
                microphoneEnabled = isMicrophoneEnabled
            )
        }
    }

    /**
     * Created lazily so that spaceRepository's Lazy value is not resolved until the status watcher
     * first subscribes.
     */
    private val numCurrentClubMembers: Flow<Int> by lazy {
        // transformLatest drops the previous space's member flow when the space changes.
        spaceRepository.value.currentSpace.transformLatest { space ->
            clubMembersCountFlatMap(this@SpacePartyStatusTrackerImpl, this, space)
        }
    }

    /**
     * Holds the ids reported through participantUnblurred and feeds them into the status. It is
     * emptied when a party is exited.
     */
    private val unblurredParticipants = MutableStateFlow<Set<AccountId>>(emptySet())

    /**
     * Both coroutines run in scope and continue until that scope is cancelled. Calling start twice
     * would launch duplicate collectors.
     */
    fun start() {
        // The order inside this coroutine matters. Stored exits are sent and cleared before the
        // watcher starts, because the watcher writes new pending exits into the same storage.
        scope.launch {
            sendAppTerminationMetrics()
            watchSpacePartyStatus()
        }
        // Keeps the active accumulators in step with every change of media settings, connection
        // state or picture-in-picture mode.
        scope.launch {
            combine(
                mediaSettings(),
                videoController.connectionState,
                appActiveStateProvider.isInPictureInPictureMode(),
                ::Triple
            ).collect { (mediaSettings, agoraConnectionState, isInPictureInPicture) ->
                updateAccumulators(
                    mediaSettings,
                    agoraConnectionState,
                    isInPictureInPicture
                )
            }
        }
    }

    /**
     * Reason for the next space entry. onSpaceEntered copies it into
     * spaceInstanceEnterReasonOnSpaceEntered and clears it, so the following entry starts without
     * a reason unless one is set again.
     */
    private var spaceInstanceEnterReason: SpacesSpaceEntered.EnteredVia? = null
    private var spaceInstanceEnterTime: TimeMark? = null
    internal var partyEnterReason: PartiesPartyEntered.EnteredVia? = null
    private var partyEnterTime: TimeMark? = null
    private var partyBecameActiveTime: TimeMark? = null
    /**
     * Count for the next space entry, handed over and cleared on entry in the same way as the
     * enter reason.
     */
    private var spaceNumUsersTeleportedTogether: Int? = null
    private var partyExitReason: PartiesPartyExited.ExitedVia? = null
    /**
     * Non-null only between a space entry and its exit, and likewise for the party accumulators.
     * updateAccumulators skips whichever is null.
     */
    private var spaceTimeAccumulators: TimeAccumulators? = null
    private var partyTimeAccumulators: TimeAccumulators? = null
    /**
     * The count reported on the space exit event. It keeps the value that the last space entry
     * consumed.
     */
    private var spaceNumUsersTeleportedTogetherOnSpaceEntered: Int? = null
    /**
     * The breakout party the user is in, and whether an activity has been selected in it since they
     * entered it.
     */
    private var activitySelectedInParty: Pair<PartyId, Boolean>? = null
    /**
     * The enter reason of the current space stay, kept until the next entry overwrites it, so the
     * exit event reports how the space was entered.
     */
    private var spaceInstanceEnterReasonOnSpaceEntered: SpacesSpaceEntered.EnteredVia? = null

    /**
     * One accumulator per tracked condition, all sharing the injected time source. The space and
     * the party each get their own instance, so the two totals are counted independently.
     */
    private inner class TimeAccumulators {
        val bluetooth = TimeAccumulator(timeSource)
        val headphones = TimeAccumulator(timeSource)
        val speaker = TimeAccumulator(timeSource)
        val microphoneEnabled = TimeAccumulator(timeSource)
        val cameraEnabled = TimeAccumulator(timeSource)
        val incomingAudioEnabled = TimeAccumulator(timeSource)
        val pictureInPicture = TimeAccumulator(timeSource)
    }

    /**
     * Sets each accumulator's accumulate flag from the current values. Audio-route flags also
     * require the connection to be Connecting, Reconnecting or Connected. For example, HEADSET
     * while Connected gives headphones true and bluetooth and speaker false, while any route while
     * disconnected gives all three false. The camera, microphone, incoming-audio and
     * picture-in-picture flags ignore the connection state.
     */
    internal fun updateAccumulators(
        mediaSettings: MediaSettings,
        agoraConnectionState: VideoController.ConnectionState,
        isInPictureInPicture: Boolean
    ) {
        val agoraConnected = agoraConnectionState in setOf(
            VideoController.ConnectionState.Connecting,
            VideoController.ConnectionState.Reconnecting,
            VideoController.ConnectionState.Connected
        )
        // The same settings are applied to both the space and party accumulators. A null entry is
        // skipped through the safe calls.
        listOf(spaceTimeAccumulators, partyTimeAccumulators).forEach { acc ->
            acc?.bluetooth?.accumulate =
                mediaSettings.audioRoute == AudioRoute.HEADSET_BLUETOOTH && agoraConnected
            acc?.headphones?.accumulate =
                mediaSettings.audioRoute == AudioRoute.HEADSET && agoraConnected
            acc?.speaker?.accumulate =
                mediaSettings.audioRoute == AudioRoute.SPEAKERPHONE && agoraConnected
            acc?.incomingAudioEnabled?.accumulate = mediaSettings.incomingAudioEnabled
            acc?.cameraEnabled?.accumulate = mediaSettings.cameraEnabled
            acc?.microphoneEnabled?.accumulate = mediaSettings.microphoneEnabled
            acc?.pictureInPicture?.accumulate = isInPictureInPicture
        }
    }


    /**
     * When the app is terminated, it stops producing events and the streams are not going to be listened to.
     * Therefore, we will use the last stored pending exits to send the exit events.
     */
    private suspend fun sendAppTerminationMetrics() {
        // These are the snapshots the previous run last persisted. Either one is null if nothing
        // was pending, and the exit handlers then return without tracking.
        val pendingSpaceExit = pendingSpaceExitEventStorage.getPendingSpaceExit()
        val pendingPartyExit = pendingPartyExitEventStorage.getPendingPartyExit()
        // The current reason is saved because setPartyExitReason overwrites it and the party exit
        // handler resets it to null.
        val partyExitStoredReason = partyExitReason

        setPartyExitReason(PartiesPartyExited.ExitedVia.APP_TERMINATED)
        // When this runs from start before any status has been collected, the enter marks and
        // accumulators are still null. The events then carry null durations and time totals,
        // except picture-in-picture, which falls back to 0.
        onSpaceExited(pendingSpaceExit)
        onPartyExitedByProductDefinition(pendingSpaceExit, pendingPartyExit)
        // The storage is cleared so that the same stored exits are not sent again on the next
        // start.
        pendingSpaceExitEventStorage.clearPendingSpaceExit()
        pendingPartyExitEventStorage.clearPendingPartyExit()

        // Restore the exit reason that was set before the stored exits were sent.
        partyExitReason = partyExitStoredReason
    }


    /**
     * Seven sources are fed into the five-argument combine by pairing identity with space and
     * audio range with unblurred participants. previousStatus lives only in this call, so each new
     * status is built from the one collected before it.
     */
    private suspend fun watchSpacePartyStatus() {
        var previousStatus: SpacePartyStatus? = null
        combine(
            combine(accountRepository.value.identity, spaceRepository.value.currentSpace, ::Pair),
            friendsRepository.value.friends,
            numCurrentClubMembers,
            combine(usersInAudioRangeProvider.value.usersInAudioRange, unblurredParticipants, ::Pair),
            mediaSettings()
        ) { (ownAccountId, currentSpace), friends, numCurrentClubMembers, (usersInAudioRange, unblurredParticipants), mediaSettings ->
            activitySelectedInParty = currentSpace?.breakoutParty?.partyDetails?.let { party ->
                party.id to (hasSelectedActivityIn(party.id) || party.selectedActivity != null)
            }
            SpacePartyStatus(
                previousStatus = previousStatus,
                identity = ownAccountId,
                space = currentSpace,
                friends = friends,
                usersInAudioRange = usersInAudioRange,
                isCameraEnabled = mediaSettings.cameraEnabled,
                isMicrophoneEnabled = mediaSettings.microphoneEnabled,
                areSpeakersEnabled = mediaSettings.incomingAudioEnabled,
                unblurredParticipants = unblurredParticipants,
                numCurrentClubMembers = numCurrentClubMembers,
                partyEnterByProductDefinitionReason = partyEnterReason,
            )
        }.collect { status ->
            onStatusChanged(previousStatus, status)
            // Updated only after onStatusChanged, so the handlers compare against the previous
            // status, not the new one.
            previousStatus = status
        }
    }

    /**
     * Exits run before enters, so switching spaces closes the old stay using the previous status's
     * snapshots before opening the new one with the current snapshots. Storage is written last and
     * only on change, so it always holds the latest snapshots for the next start.
     */
    internal suspend fun onStatusChanged(previousStatus: SpacePartyStatus?, status: SpacePartyStatus) {

        if (status.hasExitedSpaceInstance) {
            // Exit events use the previous status's snapshot because the new status describes the
            // state after leaving.
            onSpaceExited(previousStatus?.pendingSpaceExit)
        }
        if (status.hasExitedPartyByProductDefinition) {
            onPartyExitedByProductDefinition(
                previousStatus?.pendingSpaceExit,
                previousStatus?.pendingPartyExit
            )
        }
        if (status.hasEnteredSpaceInstance) {
            onSpaceEntered(status.pendingSpaceExit)
        }
        if (status.hasEnteredPartyByProductDefinition) {
            onPartyEnteredByProductDefinition(status.pendingSpaceExit, status.pendingPartyExit)
        }
        if (status.hasPartyBecomeActiveForFirstTime) {
            onPartyBecameActiveForFirstTime()
        }
        // Compared by equality with the previous snapshot, so unchanged values skip the storage
        // write.
        if (status.pendingSpaceExit != previousStatus?.pendingSpaceExit) {
            pendingSpaceExitEventStorage.updatePendingSpaceExit(status.pendingSpaceExit)
        }
        if (status.pendingPartyExit != previousStatus?.pendingPartyExit) {
            pendingPartyExitEventStorage.updatePendingPartyExit(status.pendingPartyExit)
        }
    }

    override fun setSpaceInstanceEnterReason(reason: SpacesSpaceEntered.EnteredVia) {
        // Only the exact sequence of a push notification followed by foregrounding is ignored. Any
        // other new reason replaces the stored one.
        if ((spaceInstanceEnterReason to reason) == (SpacesSpaceEntered.EnteredVia.PUSH_NOTIFICATION to SpacesSpaceEntered.EnteredVia.FOREGROUNDED)) {
            return // Keep the push notification reason when it is followed by foregrounding
        }
        spaceInstanceEnterReason = reason
    }

    override fun setNumUsersTeleportedTogether(num: Int) {
        spaceNumUsersTeleportedTogether = num
    }

    override fun setPartyEnterReason(reason: PartiesPartyEntered.EnteredVia) {
        // Same rule as for the space enter reason. The stored reason is cleared after each party
        // entry event.
        if ((partyEnterReason to reason) == (PartiesPartyEntered.EnteredVia.PUSH_NOTIFICATION to PartiesPartyEntered.EnteredVia.FOREGROUNDED)) {
            return // Keep the push notification reason when it is followed by foregrounding
        }
        partyEnterReason = reason
    }

    /**
     * True only when the tracked party matches partyId and its flag is set. A null pair or a
     * different party gives false.
     */
    private fun hasSelectedActivityIn(partyId: PartyId) =
        activitySelectedInParty?.takeIf { it.first == partyId }?.second == true

    override fun hasNotSelectedActivitySince(partyId: PartyId): Boolean = !hasSelectedActivityIn(partyId)

    /**
     * Read by the next party exit event and then reset to null.
     */
    override fun setPartyExitReason(reason: PartiesPartyExited.ExitedVia) {
        partyExitReason = reason
    }

    override fun participantUnblurred(accountId: AccountId) {
        // Assigns a new set so that the StateFlow emits. Adding an id already present produces an
        // equal set, so no new status follows.
        unblurredParticipants.value = unblurredParticipants.value.toMutableSet().apply { add(accountId) }
    }

    /**
     * No event is sent without a snapshot of the space.
     */
    private suspend fun onSpaceEntered(pendingSpaceExit: PendingSpaceExitStorage.PendingExit?) {
        if (pendingSpaceExit == null) return
        metricsTracker.track(
            SpacesSpaceEntered(
                isOwnerOfCurrentSpace = pendingSpaceExit.isOwnerOfCurrentSpace,
                spaceMapId = pendingSpaceExit.spaceMapId?.rawValue,
                spaceName = pendingSpaceExit.spaceName.rawValue,
                spaceType = when (pendingSpaceExit.spaceType) {
                    // PUBLIC is reported as OPEN. The other types map by the same name, and the
                    // same mapping is repeated in the other three events.
                    SpaceType.HOME -> SpacesSpaceEntered.SpaceType.HOME
                    SpaceType.PUBLIC -> SpacesSpaceEntered.SpaceType.OPEN
                    SpaceType.GAME -> SpacesSpaceEntered.SpaceType.GAME
                    SpaceType.CLUB -> SpacesSpaceEntered.SpaceType.CLUB
                    null -> null
                },
                numDistinctUsersInSpaceInstance = pendingSpaceExit.numDistinctUsersInSpaceInstance,
                numFriendsInSpaceInstance = pendingSpaceExit.numFriendsInSpaceInstance,
                clubId = pendingSpaceExit.clubId?.rawValue,
                numCurrentClubMembers = pendingSpaceExit.numCurrentClubMembers,
                enteredVia = spaceInstanceEnterReason,
                numUsersTeleportedTogether = spaceNumUsersTeleportedTogether
            )
        )
        // The reason used for this entry is kept for the exit event and then cleared for the next
        // entry.
        spaceInstanceEnterReasonOnSpaceEntered = spaceInstanceEnterReason
        spaceInstanceEnterReason = null
        spaceInstanceEnterTime = timeSource.markNow()
        // Fresh accumulators start from zero for this stay. They are seeded immediately from the
        // current values because the collector in start only reacts to later changes, and without
        // this seeding the new accumulators would stay unset until something changed.
        spaceTimeAccumulators = TimeAccumulators()
        updateAccumulators(mediaSettings().first(), videoController.connectionState.first(), appActiveStateProvider.isInPictureInPictureMode().first())
        spaceNumUsersTeleportedTogetherOnSpaceEntered = spaceNumUsersTeleportedTogether
        spaceNumUsersTeleportedTogether = null

    }

    private fun onSpaceExited(pendingSpaceExit: PendingSpaceExitStorage.PendingExit?) {
        if (pendingSpaceExit == null) return
        // Captured before the field is reset at the end of this method, so the event reads this
        // stay's totals.
        val spaceTimeAccumulators = spaceTimeAccumulators
        metricsTracker.track(
            SpacesSpaceExited(
                hasToggledMic = pendingSpaceExit.hasToggledMicrophone,
                hasToggledSpeakers = pendingSpaceExit.hasToggledSpeakers,
                isOwnerOfCurrentSpace = pendingSpaceExit.isOwnerOfCurrentSpace,
                spaceMapId = pendingSpaceExit.spaceMapId?.rawValue,
                spaceName = pendingSpaceExit.spaceName.rawValue,
                spaceType = when (pendingSpaceExit.spaceType) {
                    SpaceType.HOME -> SpacesSpaceExited.SpaceType.HOME
                    SpaceType.PUBLIC -> SpacesSpaceExited.SpaceType.OPEN
                    SpaceType.GAME -> SpacesSpaceExited.SpaceType.GAME
                    SpaceType.CLUB -> SpacesSpaceExited.SpaceType.CLUB
                    null -> null
                },
                numDistinctUsersInSpaceInstance = pendingSpaceExit.numDistinctUsersInSpaceInstance,
                numFriendsInSpaceInstance = pendingSpaceExit.numFriendsInSpaceInstance,
                durationMilliseconds = spaceInstanceEnterTime?.elapsedNow()?.inWholeMilliseconds?.toInt(),
                numBreakoutPartiesParticipated = pendingSpaceExit.numBreakoutPartiesParticipated,
                numDistinctUsersInAudioRange = pendingSpaceExit.numDistinctUsersInAudioRange,
                clubId = pendingSpaceExit.clubId?.rawValue,
                numCurrentClubMembers = pendingSpaceExit.numCurrentClubMembers,
                enteredVia = spaceInstanceEnterReasonOnSpaceEntered?.spaceExitedEquivalent(),
                numUsersTeleportedTogether = spaceNumUsersTeleportedTogetherOnSpaceEntered,
                totalBluetoothTimeMilliseconds = spaceTimeAccumulators?.bluetooth?.totalTime?.inWholeMilliseconds?.toInt(),
                totalCameraEnabledTimeMilliseconds = spaceTimeAccumulators?.cameraEnabled?.totalTime?.inWholeMilliseconds?.toInt(),
                totalHeadphonesTimeMilliseconds = spaceTimeAccumulators?.headphones?.totalTime?.inWholeMilliseconds?.toInt(),
                totalIncomingAudioEnabledTimeMilliseconds = spaceTimeAccumulators?.incomingAudioEnabled?.totalTime?.inWholeMilliseconds?.toInt(),
                totalMicrophoneEnabledTimeMilliseconds = spaceTimeAccumulators?.microphoneEnabled?.totalTime?.inWholeMilliseconds?.toInt(),
                totalPipTimeMilliseconds = spaceTimeAccumulators?.pictureInPicture?.totalTime?.inWholeMilliseconds?.toInt() ?: 0,
                totalSpeakerTimeMilliseconds = spaceTimeAccumulators?.speaker?.totalTime?.inWholeMilliseconds?.toInt(),
            )
        )
        // Resetting these makes any later exit without a new entry report null durations and
        // totals.
        spaceInstanceEnterTime = null
        this.spaceTimeAccumulators = null
    }

    private suspend fun onPartyEnteredByProductDefinition(pendingSpaceExit: PendingSpaceExitStorage.PendingExit?, pendingPartyExit: PendingPartyExitStorage.PendingExit?) {
        // Both snapshots are needed because the party event also carries space fields.
        if (pendingSpaceExit == null || pendingPartyExit == null) return
        metricsTracker.track(
            PartiesPartyEntered(
                entrySource = "",
                isOwnerOfCurrentSpace = pendingSpaceExit.isOwnerOfCurrentSpace,
                numFriendsInParty = pendingPartyExit.numFriendsInParty,
                numMembersInParty = pendingPartyExit.allParticipants.size,
                partyId = pendingPartyExit.id.rawValue,
                spaceMapId = pendingSpaceExit.spaceMapId?.rawValue,
                spaceName = pendingSpaceExit.spaceName.rawValue,
                spaceType = when (pendingSpaceExit.spaceType) {
                    SpaceType.HOME -> PartiesPartyEntered.SpaceType.HOME
                    SpaceType.PUBLIC -> PartiesPartyEntered.SpaceType.OPEN
                    SpaceType.GAME -> PartiesPartyEntered.SpaceType.GAME
                    SpaceType.CLUB -> PartiesPartyEntered.SpaceType.CLUB
                    null -> null
                },
                enteredVia = partyEnterReason,
            )
        )
        // The reason is used once. partyBecameActiveTime is not touched here; the exit handler
        // resets it.
        partyEnterReason = null
        partyEnterTime = timeSource.markNow()
        partyTimeAccumulators = TimeAccumulators()
        // Seeded right away for the same reason as in onSpaceEntered.
        updateAccumulators(mediaSettings().first(), videoController.connectionState.first(), appActiveStateProvider.isInPictureInPictureMode().first())
    }

    private fun onPartyBecameActiveForFirstTime() {
        partyBecameActiveTime = timeSource.markNow()
    }

    private fun onPartyExitedByProductDefinition(pendingSpaceExit: PendingSpaceExitStorage.PendingExit?, pendingPartyExit: PendingPartyExitStorage.PendingExit?) {
        if (pendingSpaceExit == null || pendingPartyExit == null) return
        // The time from entering the party to it first becoming active is found by subtracting the
        // two elapsed values. For example, entered 10 s ago and active 4 s ago gives 10000 − 4000
        // = 6000 ms. The result is null if either mark is missing.
        val partyActiveMillis = partyBecameActiveTime?.let { active ->
            val activeElapsed = active.elapsedNow()
            partyEnterTime?.let { enter ->
                (enter.elapsedNow() - activeElapsed).inWholeMilliseconds.toInt()
            }
        }
        val partyTimeAccumulators = partyTimeAccumulators
        metricsTracker.track(
            PartiesPartyExited(
                activitiesPlayed = listOfNotNull(
                    "externalGame".takeIf { pendingPartyExit.didPlayGame },
                    "photobooth".takeIf { pendingPartyExit.didPlayPhotobooth },
                    "youtube".takeIf { pendingPartyExit.didWatchYoutube }
                ).toTypedArray(),
                gamesPlayed = pendingPartyExit.gamesPlayed.map { it.rawValue }.toTypedArray(),
                hasToggledCamera = pendingPartyExit.hasToggledCamera,
                hasToggledMic = pendingPartyExit.hasToggledMicrophone,
                hasToggledSpeakers = pendingPartyExit.hasToggledSpeakers,
                initialLockStatus = if (pendingPartyExit.initiallyLocked) PartiesPartyExited.InitialLockStatus.LOCKED else PartiesPartyExited.InitialLockStatus.UNLOCKED,
                isOwnerOfCurrentSpace = pendingSpaceExit.isOwnerOfCurrentSpace,
                numDistinctMembers = pendingPartyExit.allParticipants.size,
                numFriendsInParty = pendingPartyExit.numFriendsInParty,
                numGamesPlayed = pendingPartyExit.gamesPlayed.size,
                numMaxMembersInParty = pendingPartyExit.numMaxMembers,
                partyId = pendingPartyExit.id.rawValue,
                durationUntilPartyIsFirstActive = partyActiveMillis,
                durationOfParty = partyEnterTime?.elapsedNow()?.inWholeMilliseconds?.toInt(),
                exitedVia = partyExitReason,
                finalLockedStatus = if (pendingPartyExit.currentlyLocked) PartiesPartyExited.FinalLockedStatus.LOCKED else PartiesPartyExited.FinalLockedStatus.UNLOCKED,
                numDistinctGamesPlayed = pendingPartyExit.gamesPlayed.distinct().size,
                numUnblurredParticipants = pendingPartyExit.numUnblurredParticipants,
                spaceMapId = pendingSpaceExit.spaceMapId?.rawValue,
                spaceName = pendingSpaceExit.spaceName.rawValue,
                spaceType = when (pendingSpaceExit.spaceType) {
                    SpaceType.HOME -> PartiesPartyExited.SpaceType.HOME
                    SpaceType.PUBLIC -> PartiesPartyExited.SpaceType.OPEN
                    SpaceType.GAME -> PartiesPartyExited.SpaceType.GAME
                    SpaceType.CLUB -> PartiesPartyExited.SpaceType.CLUB
                    null -> null
                },
                totalBluetoothTimeMilliseconds = partyTimeAccumulators?.bluetooth?.totalTime?.inWholeMilliseconds?.toInt(),
                totalCameraEnabledTimeMilliseconds = partyTimeAccumulators?.cameraEnabled?.totalTime?.inWholeMilliseconds?.toInt(),
                totalHeadphonesTimeMilliseconds = partyTimeAccumulators?.headphones?.totalTime?.inWholeMilliseconds?.toInt(),
                totalIncomingAudioEnabledTimeMilliseconds = partyTimeAccumulators?.incomingAudioEnabled?.totalTime?.inWholeMilliseconds?.toInt(),
                totalMicrophoneEnabledTimeMilliseconds = partyTimeAccumulators?.microphoneEnabled?.totalTime?.inWholeMilliseconds?.toInt(),
                totalPipTimeMilliseconds = partyTimeAccumulators?.pictureInPicture?.totalTime?.inWholeMilliseconds?.toInt() ?: 0,
                totalSpeakerTimeMilliseconds = partyTimeAccumulators?.speaker?.totalTime?.inWholeMilliseconds?.toInt()
            )
        )
        // All party state is reset so that the next entry starts clean. Emptying
        // unblurredParticipants also emits a new value into the status watcher.
        partyExitReason = null
        partyEnterTime = null
        partyBecameActiveTime = null
        this.partyTimeAccumulators = null
        unblurredParticipants.value = emptySet()
    }

}
