/*
 * Adapts a String collector to any element type by casting each emitted value to String, so a
 * non-String value throws ClassCastException.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

class ContextualHomeViewModelWithMetricsSpaceNameCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val result = value as String

        collector.emit(result)
    }
}
