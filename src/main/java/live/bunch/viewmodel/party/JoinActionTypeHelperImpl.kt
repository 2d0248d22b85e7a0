/*
 * Works out, as a flow, which join action to offer for a friend or for a party: wave, join, knock,
 * pending knock, or already in the same party. Both paths combine the user's current space, the
 * target's space location and the party's knock flags from the repositories, and recompute
 * whenever any input emits. For a friend, presence comes first: it supplies the party details and
 * a space instance id, which is switched to that space's details and then turned into a location.
 * The class keeps no state beyond the injected repositories and helpers.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.model.AccountId
import live.bunch.model.PartyDetails
import live.bunch.model.PartyId
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceLocation
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.util.friendSpaceLocation
import live.bunch.viewmodel.util.partySpaceLocation

internal class JoinActionTypeHelperImpl(
    private val accountRepository: AccountRepository,
    private val userProfileRepository: UserProfileRepository,
    private val partyRepository: PartyRepository,
    private val spaceRepository: SpaceRepository,
    private val friendsRepository: FriendsRepository,
    private val userPresenceHelper: UserPresenceHelper,
) : JoinActionTypeHelper {

    /**
     * Gives the friend's online status, which the friend path reads separately from the presence
     * that carries the party and space.
     */
    private fun accountPresence(accountId: AccountId): Flow<AccountPresenceStatus?> =
        friendsRepository.friendPresence(accountId)

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun actionType(friendId: AccountId): Flow<JoinActionType> {
        val friendPresenceWithParty =
            userPresenceHelper.presence(friendId)
        // A null presence maps to a null party, which the friend path reads as having no party.
        val friendPartyDetails = friendPresenceWithParty.map { it?.partyDetails }

        // flatMapLatest drops the old space lookup when presence changes, so only the friend's
        // current space is watched. A missing instance id gives a single null.
        val friendSpace = friendPresenceWithParty.flatMapLatest {
            if (it?.spaceInstanceId == null) {
                flowOf(null)
            } else {
                spaceRepository.spaceDetails(it.spaceInstanceId)
            }
        }

        val friendLocation =
            friendSpaceLocation(accountRepository, userProfileRepository, friendSpace, friendId)

        // combine emits only after all four flows have emitted at least once.
        return combine(
            spaceRepository.currentSpace,
            accountPresence(friendId),
            friendLocation,
            friendPartyDetails
        ) { myToken, friendAccountPresenceStatus, friendLocation, friendPartyDetails ->
            FriendActionTypeParams(
                mySpace = myToken,
                friendAccountPresenceStatus = friendAccountPresenceStatus,
                friendLocation = friendLocation,
                partyDetails = friendPartyDetails
            )
        }.flatMapLatest {
            // The component order of FriendActionTypeParams must match these names, or the values
            // are silently swapped.
            val (
                mySpace,
                friendAccountPresenceStatus,
                friendLocation,
                friendPartyDetails
            ) = it
            // The online check comes first, so an offline or unknown friend always gets WAVE, even
            // if they are in a joinable party.
            if (friendAccountPresenceStatus?.status !is AccountPresenceStatus.Status.Online) {
                flowOf(JoinActionType.WAVE)
            } else {
                when {
                    friendPartyDetails == null -> flowOf(JoinActionType.JOIN)
                    // This compares against the breakout party of the space the user is in now.
                    friendPartyDetails.id == mySpace?.breakoutParty?.partyDetails?.id -> flowOf(
                        JoinActionType.IN_SAME_PARTY
                    )

                    // A friend whose party is in the user's home can be joined without checking
                    // the knock flags.
                    friendLocation is SpaceLocation.YourHome -> flowOf(JoinActionType.JOIN)
                    else -> combine(
                        partyRepository.isPartyJoinableWithoutKnocking(friendPartyDetails.id),
                        partyRepository.isPartyKnocked(friendPartyDetails.id)
                    ) { isJoinableWithoutKnocking, isPartyKnocked ->
                        isJoinableWithoutKnocking to isPartyKnocked
                    }.flatMapLatest { (isJoinableWithoutKnocking, isPartyKnocked) ->
                        if (isJoinableWithoutKnocking) {
                            // Joinable wins over knocked: if both flags are true, the result is
                            // JOIN, not PENDING_KNOCK.
                            flowOf(JoinActionType.JOIN)
                        } else if (isPartyKnocked) {
                            flowOf(JoinActionType.PENDING_KNOCK)
                        } else {
                            flowOf(JoinActionType.KNOCK)
                        }
                    }
                }
            }
        }
    }

    /**
     * This has no presence step, so WAVE never comes up here. The order of checks matches the
     * friend path after the online test.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun actionType(partyId: PartyId): Flow<JoinActionType> {
        val space =
            partyDetails(partyId).flatMapLatest { party ->
                if (party?.spaceInstanceId == null) {
                    flowOf(null)
                } else {
                    spaceRepository.spaceDetails(party.spaceInstanceId)
                }
            }
        val location =
            partySpaceLocation(accountRepository, userProfileRepository, space, partyDetails(partyId))
        return combine(
            spaceRepository.currentSpace,
            location,
            partyRepository.isPartyJoinableWithoutKnocking(partyId),
            partyRepository.isPartyKnocked(partyId)
        ) { mySpace, location, isJoinableWithoutKnocking, isPartyKnocked ->
            val mySpacePartyId = mySpace?.breakoutParty?.partyDetails?.id
            // The first match wins. For example, if partyId equals the user's breakout party, the
            // result is IN_SAME_PARTY even when the party is also marked as knocked.
            when {
                partyId == mySpacePartyId -> JoinActionType.IN_SAME_PARTY
                location is SpaceLocation.YourHome -> JoinActionType.JOIN
                isJoinableWithoutKnocking -> JoinActionType.JOIN
                isPartyKnocked -> JoinActionType.PENDING_KNOCK
                else -> JoinActionType.KNOCK
            }
        }
    }

    /**
     * Supplies the party whose space instance id feeds the space lookup, and the party location.
     */
    private fun partyDetails(partyId: PartyId) = partyRepository.partyDetails(partyId)

    /**
     * Carries the four combined values into flatMapLatest, where they are destructured by
     * position.
     */
    private data class FriendActionTypeParams(
        val mySpace: Space?,
        val friendAccountPresenceStatus: AccountPresenceStatus?,
        val friendLocation: SpaceLocation?,
        val partyDetails: PartyDetails?
    )
}
