/*
 * Splits each friend map into three groups: online friends in a party, online friends without one,
 * and offline friends. It emits the party ids of the first group, with the other two groups, as
 * one FriendsPartition.
 */
package live.bunch.viewmodel.activity.friends

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId
import live.bunch.model.PartyStatus
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails
import live.bunch.model.space.Space

internal class FriendsPartitionCollector constructor(
    private val collector: FlowCollector<YourFriendsCarouselViewModelImpl.FriendsPartition>,
) : FlowCollector<Pair<Map<AccountId, FriendDetails>, Space?>> {
    override suspend fun emit(value: Pair<Map<AccountId, FriendDetails>, Space?>) {
        val (friendDetailsMap, currentSpace) = value
        // Only the Online status counts as online; every other status lands in offlineFriends.
        val (onlineFriends, offlineFriends) =
            friendDetailsMap.values.partition { friendDetails ->
                when (friendDetails.presenceStatus.status) {
                    is AccountPresenceStatus.Status.Online ->
                        true

                    else ->
                        false
                }
            }
        // These casts hold because onlineFriends contains only Online statuses from the partition
        // above.
        val (friendsWithParties, friendsWithoutParties) =
            onlineFriends.partition { friendDetails ->
                (friendDetails.presenceStatus.status as AccountPresenceStatus.Status.Online).partyPresence != null
            }
        // A set, so friends sharing one party yield a single id, and it is mutable so the space's
        // party can be added below.
        val partyIds =
            friendsWithParties
                .map { friendDetails ->
                    (friendDetails.presenceStatus.status as AccountPresenceStatus.Status.Online).partyPresence!!.partyId
                }
                .toMutableSet()
        // The active breakout party of the current space counts as well.
        currentSpace?.breakoutParty
            ?.partyDetails
            ?.takeIf {
                // A null space, a missing breakout party or a party whose status is not ACTIVE
                // adds nothing.
                it.status == PartyStatus.ACTIVE
            }
            ?.id
            ?.let(partyIds::add)
        collector.emit(
            YourFriendsCarouselViewModelImpl.FriendsPartition(
                partyIds,
                friendsWithoutParties,
                offlineFriends
            )
        )
    }
}
