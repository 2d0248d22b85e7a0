/*
 * Unwraps each FriendsPartition into its onlineFriendsNotInParty list and passes it to the wrapped
 * collector unchanged, with no filtering or deduplication of repeated lists.
 */
package live.bunch.viewmodel.party.modules.my_party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.friend.FriendDetails
import live.bunch.viewmodel.party.modules.my_party.MyPartyModuleViewModelImpl.FriendsPartition

class OnlineFriendsNotInPartyCollector(
    private val collector: FlowCollector<List<FriendDetails>>,
) : FlowCollector<FriendsPartition> {
    override suspend fun emit(value: FriendsPartition) {
        collector.emit(value.onlineFriendsNotInParty)
    }
}
