/*
 * Views a FriendsPartition flow as a flow of still-around friend lists; each collect subscribes
 * upstream via a StillAroundFriendsCollector, and upstream errors surface from that collect call.
 */
package live.bunch.viewmodel.party.modules.my_party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.friend.FriendDetails
import live.bunch.viewmodel.party.modules.my_party.MyPartyModuleViewModelImpl.FriendsPartition

class StillAroundFriendsFlow(
    private val flow: Flow<FriendsPartition>,
) : Flow<List<FriendDetails>> {
    override suspend fun collect(collector: FlowCollector<List<FriendDetails>>) {
        flow.collect(StillAroundFriendsCollector(collector))
    }
}
