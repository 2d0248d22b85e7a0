/*
 * Derives a stream of Presence values, both from local party and game details and from another
 * account's presence status. Each function uses flatMapLatest, so a new upstream value cancels the
 * previous inner lookup of party or space details. Priority runs from integrated game, to YouTube
 * activity, to party status. Semi-passive and passive parties fall back to the space type: public,
 * game and club spaces count as being in a party, while a home or unknown space counts as online.
 */
package live.bunch.viewmodel.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.model.GameDetails
import live.bunch.model.PartyDetails
import live.bunch.model.PartyStatus
import live.bunch.model.Presence
import live.bunch.model.activity.ActivityDetails
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.space.SpaceType
import live.bunch.platform.TimestampProvider
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import kotlin.time.Duration.Companion.minutes

/**
 * Nothing is emitted until both input flows have produced at least one value, because combine
 * waits for each of them.
 */
fun partyPresence(
    spaceRepository: SpaceRepository,
    partyDetailsFlow: Flow<PartyDetails?>,
    gameDetailsFlow: Flow<GameDetails?>,
): Flow<Presence> {
    return combine(
        partyDetailsFlow,
        gameDetailsFlow,
    ) { partyDetails, gameDetails -> partyDetails to gameDetails }
        .flatMapLatest { (partyDetails, gameDetails) ->
            when {
                // A known game outranks any party activity, even when partyDetails is null.
                gameDetails != null -> flowOf(Presence.IN_INTEGRATED_GAME)
                partyDetails?.selectedActivity is ActivityDetails.YouTube -> flowOf(Presence.WATCHING_YOUTUBE)
                else -> when (partyDetails?.status) {
                    // Missing party details still yield IN_A_PARTY here, whereas
                    // accountPresenceToPresence maps a null party status to ONLINE.
                    null, PartyStatus.ACTIVE -> flowOf(Presence.IN_A_PARTY)
                    PartyStatus.SEMI_PASSIVE, PartyStatus.PASSIVE ->
                        spaceRepository.spaceDetails(partyDetails.spaceInstanceId!!).map {
                            when (it?.spaceType) {
                                SpaceType.PUBLIC, SpaceType.GAME, SpaceType.CLUB -> Presence.IN_A_PARTY
                                SpaceType.HOME, null -> Presence.ONLINE
                            }
                        }
                }
            }
        }
}

// True when online, or offline but last seen less than 15 minutes ago.
fun AccountPresenceStatus.Status.isOnlineOrStillAround(timestampProvider: TimestampProvider): Boolean =
    when (this) {
        is AccountPresenceStatus.Status.Offline -> lastSeen?.let { timestampProvider.currentTime - it < 15.minutes } ?: false
        is AccountPresenceStatus.Status.Online -> true
    }

/**
 * A null account status, or a null status inside it, falls through to OFFLINE.
 */
fun accountPresenceToPresence(
    partyRepository: PartyRepository,
    spaceRepository: SpaceRepository,
    timestampProvider: TimestampProvider,
    accountPresenceStatus: Flow<AccountPresenceStatus?>
): Flow<Presence> = accountPresenceStatus.flatMapLatest { presenceStatus ->
    when (val status = presenceStatus?.status) {
        is AccountPresenceStatus.Status.Online -> when {
            status.integratedGamePresence != null -> flowOf(Presence.IN_INTEGRATED_GAME)
            // Follows the party's details by id, so changes in activity or status update the
            // emitted presence without a new account status.
            status.partyPresence != null -> partyRepository
                .partyDetails(status.partyPresence!!.partyId)
                .flatMapLatest { partyDetails ->
                    when {
                        partyDetails?.selectedActivity is ActivityDetails.YouTube ->
                            flowOf(Presence.WATCHING_YOUTUBE)
                        else -> when (partyDetails?.status) {
                            null -> flowOf(Presence.ONLINE)
                            PartyStatus.ACTIVE -> flowOf(Presence.IN_A_PARTY)
                            PartyStatus.SEMI_PASSIVE, PartyStatus.PASSIVE ->
                                spaceRepository.spaceDetails(partyDetails.spaceInstanceId!!).map {
                                    when (it?.spaceType) {
                                        SpaceType.PUBLIC, SpaceType.GAME, SpaceType.CLUB -> Presence.IN_A_PARTY
                                        SpaceType.HOME, null -> Presence.ONLINE
                                    }
                                }
                        }
                    }
                }
            else -> flowOf(Presence.ONLINE)
        }
        is AccountPresenceStatus.Status.Offline -> when {
            // With a lastSeen 10 minutes ago this gives STILL_AROUND; 20 minutes ago, or no
            // lastSeen at all, gives OFFLINE.
            status.isOnlineOrStillAround(timestampProvider) -> flowOf(Presence.STILL_AROUND)
            else -> flowOf(Presence.OFFLINE)
        }
        else -> flowOf(Presence.OFFLINE)
    }
}
