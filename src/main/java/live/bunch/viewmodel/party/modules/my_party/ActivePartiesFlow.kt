/*
 * Turns a FriendsPartition flow into a flow of active party id sets; nothing runs until collect,
 * which drives the upstream flow through an ActivePartiesCollector adapter.
 */
package live.bunch.viewmodel.party.modules.my_party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.PartyId
import live.bunch.viewmodel.party.modules.my_party.MyPartyModuleViewModelImpl.FriendsPartition

class ActivePartiesFlow(
    private val flow: Flow<FriendsPartition>,
) : Flow<Set<PartyId>> {
    override suspend fun collect(collector: FlowCollector<Set<PartyId>>) {
        flow.collect(
            ActivePartiesCollector(collector),
        )
    }
}
