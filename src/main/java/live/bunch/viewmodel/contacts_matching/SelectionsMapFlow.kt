/*
 * A Flow of friend prospect id lists that collects its upstream through a SelectionsMapCollector,
 * so each collector receives copied lists with the same ids in order.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.FriendProspectId

class SelectionsMapFlow(
    private val upstream: Flow<List<FriendProspectId>>
) : Flow<List<FriendProspectId>> {
    override suspend fun collect(collector: FlowCollector<List<FriendProspectId>>) {
        upstream.collect(SelectionsMapCollector(collector))
    }
}
