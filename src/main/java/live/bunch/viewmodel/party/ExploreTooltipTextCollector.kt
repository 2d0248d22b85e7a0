/*
 * Relays each received String to a downstream collector unchanged, in arrival order.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class ExploreTooltipTextCollector<T>(
        private val downstream: FlowCollector<T>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value as T)
    }
}
