/*
 * Passes each FriendsPartition's stillAroundFriends list to the wrapped collector, so downstream
 * gets exactly one list per upstream partition, empty lists included.
 */
package live.bunch.viewmodel.party.modules.my_party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.friend.FriendDetails
import live.bunch.viewmodel.party.modules.my_party.MyPartyModuleViewModelImpl.FriendsPartition

class StillAroundFriendsCollector(
    private val collector: FlowCollector<List<FriendDetails>>,
) : FlowCollector<FriendsPartition> {
    override suspend fun emit(value: FriendsPartition) {
        collector.emit(value.stillAroundFriends)
    }
}
