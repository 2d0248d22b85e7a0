/*
 * Derives a Boolean flow from a map flow, collecting upstream anew on each collect and emitting
 * true for every non-empty map.
 */
package live.bunch.viewmodel.party.modules.my_party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasPartiesFlow(
    private val flow: Flow<Map<*, *>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            HasPartiesCollector(collector),
        )
    }
}
