/*
 * Forwards values to a Boolean collector, casting each one first.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class IsLoadingVideoMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null or other types throw.
        collector.emit(value as Boolean)
    }
}
