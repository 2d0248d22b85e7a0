/*
 * Keeps the mute controller's per-user audio, video and gain settings in line with repository
 * state once the app first becomes active. Four collectors are launched on the injected scope. Two
 * follow party and space audio/video states for each participant of the current space, one runs
 * the blocked-state helpers, and one silences duplicate remote participants. Each state is
 * resolved from an account id to its space and party RTC user ids and is pushed to the controller
 * only when it differs from the controller's current state.
 */
package live.bunch.video

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import live.bunch.managers.participants.ParticipantCoordinator
import live.bunch.model.AccountId
import live.bunch.model.RtcUserId
import live.bunch.model.space.Space
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.video.MuteRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class VideoVolumeCoordinatorImpl : VideoVolumeCoordinator, AppActiveDependency, KoinComponent {
    internal val spaceRepository: SpaceRepository by inject()
    private val partyRepository: PartyRepository by inject()
    private val muteController: MuteController by inject()
    /**
     * The internal members can be reached from the helper objects below that are handed this
     * coordinator.
     */
    internal val muteRepository: MuteRepository by inject()
    internal val blockRepository: BlockRepository by inject()
    private val participantsCoordinator: ParticipantCoordinator by inject()
    /**
     * Every collector and gain write runs in this injected scope and lives as long as it does.
     */
    private val scope: CoroutineScope by inject()

    private val logger = Logger.withTag("VideoVolumeCoordinator")

    /**
     * Reset any [MuteRepository] values every time the [Space] instance id changes
     */
    private val currentSpace by lazy {
        // Leaving a space (current becomes null) or joining a new instance resets the stored mute
        // states, while two null ids do not. Null is still emitted here, so each collector must
        // filter it out itself.
        CurrentSpaceMapFlow(spaceRepository.currentSpace, this)
    }

    override fun onAppFirstBecameActive() {
        // party user -> toggle mute & video
        scope.launch {
            // transformLatest cancels the previous space's merged flows when a new space arrives,
            // so participants of an old instance stop changing mute state. The participant list is
            // read once per emitted space, so joins are only picked up when a new Space value
            // comes in.
            currentSpace
                .filterNotNull()
                .transformLatest { space ->
                    val flows = space.spaceInstanceDetails.participants.map { participant ->
                        partyRepository.videoUserVideoAudioStateForAccountId(participant.accountId)
                            .map { videoAudioState -> participant.accountId to videoAudioState }
                    }

                    // With no participants, merge gets no flows and emits nothing until the next
                    // space.
                    emitAll(merge(*flows.toTypedArray()))
                }
                .collect { (accountId, videoAudioState) ->
                    applyUserVideoAudioStateToMuteController(videoAudioState, accountId)
                }
        }

        // space video user -> toggle mute & video
        scope.launch {
            // This pipeline writes to the same controller as the party one, so for a given user
            // the most recent emission from either source decides the state.
            currentSpace
                .filterNotNull()
                .transformLatest { space ->
                    val flows = space.spaceInstanceDetails.participants.map { participant ->
                        spaceRepository.videoUserVideoAudioStateForAccountId(participant.accountId)
                            .map { (participant.accountId to it) }
                    }

                    emitAll(merge(*flows.toTypedArray()))
                }
                .collect { (accountId, videoAudioState) ->
                    applyUserVideoAudioStateToMuteController(videoAudioState, accountId)
                }
        }

        // blocked users -> muted
        scope.launch {
            // This uses the same restart-per-space pattern, with the per-space work and its
            // collection delegated to helper objects.
            currentSpace
                .filterNotNull()
                .transformLatest { BlockedStateFlatMapLatest(this@VideoVolumeCoordinatorImpl)(this, it) }
                .collect(BlockedStateCollector(this@VideoVolumeCoordinatorImpl))
        }

        // react to "duplicate" users
        scope.launch {
            // combine re-emits whenever either source changes, and each time every duplicate id in
            // the list is disabled again.
            combine(
                participantsCoordinator.duplicateRemoteIds,
                participantsCoordinator.validRemoteParticipants,
            ) { ids, participants -> ids to participants }.collect { (ids, participants) ->
                ids.forEach { duplicateId ->
                    val duplicatedParticipant = participants.firstOrNull { it.id.firstOrNull() == duplicateId }
                    // A duplicate id with no matching valid participant is left untouched.
                    duplicatedParticipant?.let {
                        disableVideoAudioForRemoteUser(duplicateId)
                    }
                }
            }
        }
    }

    override fun setUserGain(rtcId: RtcUserId, gain: Float) {
        // The gain is applied to the controller at once. Storing it by account happens later, and
        // is skipped if no account is found.
        muteController.setUserGain(rtcId, gain)

        scope.launch {
            findAccountIdForVideoUser(rtcId)?.let { accountId ->
                muteRepository.setUserGain(accountId, gain)
            }
        }
    }

    internal suspend fun findAccountIdForVideoUser(rtcId: RtcUserId): AccountId? {
        // Party mappings win. The space repository is asked only when the party lookup yields
        // null.
        return partyRepository.accountIdForVideoUser(rtcId).firstOrNull()
            ?: spaceRepository.accountIdForVideoUser(rtcId).firstOrNull()
    }

    /**
     * Apply [UserVideoAudioState] to user's for a given [AccountId].
     *
     * [accountId] is used to fetch the corresponding [PartyUser] and [SpaceUser] VideoUserIDs,
     * and we then set the [MuteController] video/audio state for each of those
     */
    internal suspend fun applyUserVideoAudioStateToMuteController(
        state: UserVideoAudioState,
        accountId: AccountId,
        rtcId: RtcUserId? = null,
    ) {
        // a known RTC user id skips the repository lookups
        if (rtcId != null) {
            maybeMuteRtcUser(rtcId, state)
            return
        }

        // A single account can have both a space and a party RTC id. Each one found gets the
        // state, and an account with neither gets nothing.
        val videoRtcUserId = spaceRepository.videoUserForAccountId(accountId).firstOrNull()
        if (videoRtcUserId != null) {
            maybeMuteRtcUser(videoRtcUserId, state)
        }

        val teleRtcUserId = partyRepository.sdkVideoUserForAccountId(accountId).firstOrNull()
        if (teleRtcUserId != null) {
            maybeMuteRtcUser(teleRtcUserId, state)
        }
    }

    private fun maybeMuteRtcUser(rtcUserId: RtcUserId, state: UserVideoAudioState) {
        val videoAudioState = muteController.getUserVideoAudioState(rtcUserId)
        // Skipping equal states avoids redundant controller calls. For example, a state with audio
        // off and video on leads to setUserMuted(true) and setUserVideoEnabled(true).
        if (videoAudioState != state) {
            logger.i("applying state $state to rtcUserId $rtcUserId")
            muteController.setUserMuted(rtcUserId, !state.isAudioEnabled)
            muteController.setUserVideoEnabled(rtcUserId, state.isVideoEnabled)
        }
    }

    /**
     * This bypasses the state comparison and always forces both audio and video off.
     */
    internal fun disableVideoAudioForRemoteUser(rtcId: RtcUserId) {
        muteController.setUserMuted(rtcId, true)
        muteController.setUserVideoEnabled(rtcId, false)
    }
}
