package live.bunch.managers.participants

import co.touchlab.kermit.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn

import live.bunch.model.AccountId
import live.bunch.model.RtcUserId
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.video.VideoController
import live.bunch.video.asMap
import live.bunch.video.participant.RemoteVideoParticipant

/**
 * Coordinates participant state by combining video and repository flows.
 *
 * ### Event Flow
 *
 * ```
 * Video Flows:
 * remoteParticipants → validRemoteParticipants → duplicateRemoteIds
 *
 * Repository + Video:
 * backendExpectedRtcIds + remoteParticipants → backendValidatedParticipantsInCurrentContext
 * ```
 *
 * @param accountRepository Local account identity
 * @param partyRepository Party membership information
 * @param spaceRepository Current space context
 * @param videoController Video SDK participant events
 * @param scope Coroutine scope for state sharing
 */
class ParticipantCoordinatorImpl(
    private val accountRepository: AccountRepository,
    private val partyRepository: PartyRepository,
    spaceRepository: SpaceRepository,
    videoController: VideoController,
    scope: CoroutineScope,
) : ParticipantCoordinator {
    private val logger = Logger.withTag("ParticipantCoordinator")

    /**
     * In a breakout party both app and SDK RTC ids count as expected; otherwise only app ids from
     * the space instance. A null space yields an empty set.
     */
    private val backendExpectedRtcIds: Flow<Set<RtcUserId>> =
        spaceRepository.currentSpace.map { space ->
            logger.d { "backendExpectedRtcIds: $space" }
            val party = space?.breakoutParty
            buildSet {
                if (party != null) {
                    party.partyDetails.participants.forEach {
                        add(it.appRtcUserId)
                        add(it.sdkRtcUserId)
                    }
                } else {
                    space
                        ?.spaceInstanceDetails
                        ?.participants
                        .orEmpty()
                        .forEach {
                            add(it.appRtcUserId)
                        }
                }
            }
        }

    /**
     * Valid remote participants from the video SDK.
     *
     * A participant is valid when it has an RTC ID.
     */
    override val validRemoteParticipants: SharedFlow<List<RemoteVideoParticipant>> =
        videoController.remoteParticipants
            .mapLatest { participants ->
                participants.filter { it.id.firstOrNull() != null }
            }.distinctUntilChanged()
            .shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Keyed by RTC id, so validation below matches on map keys rather than on each participant's
     * id flow.
     */
    private val participantsMap: SharedFlow<Map<RtcUserId, RemoteVideoParticipant>> =
        videoController.remoteParticipants
            .asMap()
            .shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Participants backend-validated for current context.
     */
    override val backendValidatedParticipantsInCurrentContext: SharedFlow<List<RemoteVideoParticipant>> =
        backendExpectedRtcIds
            .combine(participantsMap) { expectedRemoteIds, remoteParticipants ->
                logger.d {
                    "backendValidatedParticipantsInCurrentContext: (" +
                        "expectedRemoteIds = $expectedRemoteIds, " +
                        "remoteParticipants keys: ${remoteParticipants.keys.toList()}" +
                        ")"
                }

                // Keeps the order of participantsMap; an empty expected set yields an empty list.
                buildMap {
                    remoteParticipants.forEach { (remoteId, participant) ->
                        if (expectedRemoteIds.contains(remoteId)) {
                            put(remoteId, participant)
                        }
                    }
                }.values.toList()
            }.distinctUntilChanged()
            .shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Detects remote participants sharing an account with the local user
     * or with another remote participant.
     *
     * The list is walked from the end, so for each account the last
     * participant is kept and earlier ones are reported.
     */
    override val duplicateRemoteIds: SharedFlow<Set<RtcUserId>> =
        validRemoteParticipants
            .mapLatest { participants ->
                val seen = mutableSetOf<AccountId>()
                // Seeding with the local account makes any remote participant on the local account
                // a duplicate, even the last one.
                accountRepository.identity.firstOrNull()?.let { seen.add(it) }

                // Reversed so the last participant per account is kept and earlier ones are
                // reported.
                participants
                    .reversed()
                    .mapNotNull { participant ->
                        val id = participant.id.first() ?: return@mapNotNull null
                        // Each lookup waits for the first value of its flow, so a slow repository
                        // delays the whole result.
                        val accountId =
                            partyRepository
                                .accountIdForVideoUser(id)
                                .firstOrNull()
                        // A null accountId is never added, so participants with no known account
                        // are never reported.
                        if (seen.contains(accountId)) {
                            id
                        } else {
                            if (accountId != null) {
                                seen.add(accountId)
                            }
                            null
                        }
                    }.toSet()
            }.distinctUntilChanged()
            .shareIn(scope, SharingStarted.WhileSubscribed(), 1)
}
