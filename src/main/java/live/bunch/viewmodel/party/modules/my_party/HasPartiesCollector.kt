/*
 * Maps each incoming map to whether it has any entries, so an empty map yields false.
 */
package live.bunch.viewmodel.party.modules.my_party

import kotlinx.coroutines.flow.FlowCollector

class HasPartiesCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Map<*, *>> {
    override suspend fun emit(value: Map<*, *>) {
        collector.emit(!value.isEmpty())
    }
}
