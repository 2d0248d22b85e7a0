/*
 * Narrows a stream of FriendsPartition values to their activeParties sets, forwarding one set to
 * the wrapped collector for each partition received.
 */
package live.bunch.viewmodel.party.modules.my_party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.PartyId
import live.bunch.viewmodel.party.modules.my_party.MyPartyModuleViewModelImpl.FriendsPartition

class ActivePartiesCollector(
    private val collector: FlowCollector<Set<PartyId>>,
) : FlowCollector<FriendsPartition> {
    override suspend fun emit(value: FriendsPartition) {
        collector.emit(value.activeParties)
    }
}
