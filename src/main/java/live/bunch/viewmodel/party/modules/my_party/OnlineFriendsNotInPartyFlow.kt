/*
 * Presents the online-friends-not-in-party lists of a FriendsPartition flow as a separate flow;
 * each collect runs upstream through an OnlineFriendsNotInPartyCollector, giving one list per
 * partition.
 */
package live.bunch.viewmodel.party.modules.my_party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.friend.FriendDetails
import live.bunch.viewmodel.party.modules.my_party.MyPartyModuleViewModelImpl.FriendsPartition

class OnlineFriendsNotInPartyFlow(
    private val flow: Flow<FriendsPartition>,
) : Flow<List<FriendDetails>> {
    override suspend fun collect(collector: FlowCollector<List<FriendDetails>>) {
        flow.collect(OnlineFriendsNotInPartyCollector(collector))
    }
}
