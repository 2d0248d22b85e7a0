/*
 * Turns a flow of friend maps, each paired with an optional space, into a flow of FriendsPartition
 * values, emitting one partition per upstream value. The view model's timestampProvider supplies
 * the clock for the recency check. Only the map values are read; the keys are ignored.
 */
package live.bunch.viewmodel.party.modules.my_party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyStatus
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails
import live.bunch.model.space.Space
import live.bunch.viewmodel.util.isOnlineOrStillAround

class FriendsPartitionFlow(
    private val upstream: Flow<Pair<Map<*, FriendDetails>, Space?>>,
    private val viewModel: MyPartyModuleViewModelImpl,
) : Flow<MyPartyModuleViewModelImpl.FriendsPartition> {

    override suspend fun collect(collector: FlowCollector<MyPartyModuleViewModelImpl.FriendsPartition>) {
        upstream.collect { (friends, space) ->
            val friendsValues = friends.values
            // Only the Online status counts as online. Every other status, including any
            // still-around state, goes to offlineFriends first.
            val (onlineFriends, offlineFriends) = friendsValues.partition {
                it.presenceStatus.status is AccountPresenceStatus.Status.Online
            }
            val (recentlyOnlineFriends, longTimeOfflineFriends) = offlineFriends.partition {
                it.presenceStatus.status.isOnlineOrStillAround(viewModel.timestampProvider)
            }
            // Every element here passed the Online check above, so this cast holds.
            val (inPartyFriends, outOfPartyFriends) = onlineFriends.partition {
                (it.presenceStatus.status as AccountPresenceStatus.Status.Online)
                    .partyPresence != null
            }
            // Because the ids go into a set, friends in the same party yield one id. The set is
            // mutable so the space's party id can be added below.
            val inPartyIds = inPartyFriends.map {
                ((it.presenceStatus.status as AccountPresenceStatus.Status.Online)
                    .partyPresence)!!
                    .partyId
            }.toMutableSet()
            val partyDetails = space?.breakoutParty?.partyDetails
            // The breakout party's id is added only while its status is ACTIVE. A null space,
            // party or details skips this step.
            if (partyDetails?.status == PartyStatus.ACTIVE) {
                inPartyIds.add(partyDetails.id)
            }
            collector.emit(
                MyPartyModuleViewModelImpl.FriendsPartition(
                    inPartyIds,
                    outOfPartyFriends,
                    recentlyOnlineFriends,
                    longTimeOfflineFriends,
                )
            )
        }
    }
}
