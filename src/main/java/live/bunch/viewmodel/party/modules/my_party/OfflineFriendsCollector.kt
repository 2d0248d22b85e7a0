/*
 * Forwards only the offlineFriends list of each FriendsPartition to the wrapped collector, so
 * downstream sees one list per partition, including repeated or empty ones.
 */
package live.bunch.viewmodel.party.modules.my_party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.friend.FriendDetails
import live.bunch.viewmodel.party.modules.my_party.MyPartyModuleViewModelImpl.FriendsPartition

class OfflineFriendsCollector(
    private val collector: FlowCollector<List<FriendDetails>>,
) : FlowCollector<FriendsPartition> {
    override suspend fun emit(value: FriendsPartition) {
        collector.emit(value.offlineFriends)
    }
}
