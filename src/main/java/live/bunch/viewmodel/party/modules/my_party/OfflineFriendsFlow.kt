/*
 * Exposes the offline friends of a FriendsPartition flow as its own flow; collecting it collects
 * upstream through an OfflineFriendsCollector, so emissions match upstream one-to-one.
 */
package live.bunch.viewmodel.party.modules.my_party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.friend.FriendDetails
import live.bunch.viewmodel.party.modules.my_party.MyPartyModuleViewModelImpl.FriendsPartition

class OfflineFriendsFlow(
    private val flow: Flow<FriendsPartition>,
) : Flow<List<FriendDetails>> {
    override suspend fun collect(collector: FlowCollector<List<FriendDetails>>) {
        flow.collect(OfflineFriendsCollector(collector))
    }
}
