/*
 * Resolves the presence of an account as a Flow that re-emits as the logged-in identity, friend
 * status, current space or party details change. The logged-in identity picks between two paths:
 * the local user's presence is read straight from the current space. A remote user's presence
 * comes from their friend status when one exists, and otherwise from whether they share the
 * current space and which breakout party holds them. Each stage is chained with flatMapLatest, so
 * a new upstream value cancels the inner flow built for the old one.
 */
package live.bunch.viewmodel.presence

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.PartyDetails
import live.bunch.model.PartyId
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.space.Space
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.presence.UserPresenceHelper.Presence

/**
 * Keeps no state besides the four repositories, so each call to presence builds a fresh flow
 * chain.
 */
internal class UserPresenceHelperImpl(
    private val accountRepository: AccountRepository,
    private val friendsRepository: FriendsRepository,
    private val partyRepository: PartyRepository,
    private val spaceRepository: SpaceRepository,
) : UserPresenceHelper {

    /**
     * Presence of the user identified by [accountId].
     *
     * For a remote user: first checks whether the user is a friend and if so emits the presence
     * from the [live.bunch.repository.friend.FriendsRepository].
     * Otherwise, looks if the user is in the same space as you (the logged-in user).
     * If so, goes further on to find if that user is in a space party.
     *
     * For a local user: returns a [Presence] with the [Space.spaceInstanceDetails]' id, party
     * information from [Space.breakoutParty], and the [GameKey] found from this information.
     */
    override fun presence(accountId: AccountId): Flow<Presence?> = accountRepository.identity.flatMapLatest { loggedInAccountId ->
        if (loggedInAccountId == accountId) {
            // The identity is compared on every emission, so a login change cancels this branch
            // and switches to the other one.
            myPresence()
        } else {
            remoteUserPresence(accountId)
        }
    }

    /**
     * A null friend status does not end the lookup; it falls back to checking the current space.
     */
    private fun remoteUserPresence(accountId: AccountId) = friendsRepository.friendPresence(accountId)
        .flatMapLatest { friendStatus ->
            if (friendStatus != null) {
                friendPresence(friendStatus)
            }
            else {
                sameSpacePresence(accountId)
            }
        }

    /**
     * Of the listed parties, picks the first whose participants include the account, or null. For
     * example, with parties A and B, where only B lists the account, it yields B's details.
     */
    private fun partyPresence(accountId: AccountId, partyIds: Set<PartyId>): Flow<PartyDetails?> =
        if (partyIds.isEmpty()) {
            // The empty case is handled separately because combine over no flows completes without
            // emitting, which would leave the caller with no value at all.
            flowOf(null)
        } else {
            // combine emits nothing until every party flow has produced a value, and then emits
            // again on any later change.
            combine(partyIds.map { partyId ->
                partyRepository.partyDetails(partyId)
            }) { partyDetails ->
                partyDetails.firstOrNull { it?.participants?.any { participant ->
                    participant.accountId == accountId
                } == true }
            }
        }

    /**
     * An offline friend maps to a null presence. For an online friend, the game key reported by
     * their integrated game wins over the party's selected game.
     */
    private fun friendPresence(friendStatus: AccountPresenceStatus): Flow<Presence?> =
        when (val status = friendStatus.status) {
            is AccountPresenceStatus.Status.Offline -> flowOf(null)
            is AccountPresenceStatus.Status.Online -> {
                val spaceInstanceId = status.spaceInstancePresence?.spaceInstanceId
                val friendGameKey = status.integratedGamePresence?.gameKey
                // With no party id, a single null stands in for the details so that map still
                // emits one Presence.
                val party = status.partyPresence?.partyId?.let {
                    partyRepository.partyDetails(it)
                } ?: flowOf(null)
                party.map { partyDetails ->
                    Presence(
                        spaceInstanceId = spaceInstanceId,
                        partyDetails = partyDetails,
                        gameKey = friendGameKey ?: partyDetails?.selectedGame?.gameKey,
                    )
                }
            }
        }

    /**
     * Yields null when there is no current space or the account is not a participant of it.
     */
    private fun sameSpacePresence(accountId: AccountId): Flow<Presence?> =
        spaceRepository.currentSpace.flatMapLatest { space ->
            if (space != null) {
                // Check if the user is in your space
                val participant =
                    space.spaceInstanceDetails.participants.any { it.accountId == accountId }
                if (!participant) {
                    flowOf(null)
                } else {
                    // The account still gets a Presence with the space id when it is in no
                    // breakout party; only the party and game key are null.
                    partyPresence(accountId, space.spaceInstanceDetails.breakoutParties).map {
                        Presence(
                            spaceInstanceId = space.spaceInstanceDetails.id,
                            partyDetails = it,
                            gameKey = it?.selectedGame?.gameKey,
                        )
                    }
                }
            } else {
                flowOf(null)
            }
        }

    /**
     * The local user's presence follows the current space directly and needs no participant or
     * friend lookup.
     */
    private fun myPresence(): Flow<Presence?> =
        spaceRepository.currentSpace.map { space ->
            if (space != null) {
                Presence(
                    spaceInstanceId = space.spaceInstanceDetails.id,
                    partyDetails = space.breakoutParty?.partyDetails,
                    gameKey = space.breakoutParty?.partyDetails?.selectedGame?.gameKey,
                )
            } else {
                null
            }

        }
}
