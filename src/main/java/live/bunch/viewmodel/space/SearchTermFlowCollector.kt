/*
 * Casts each upstream value to String before forwarding it to the wrapped downstream collector.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

internal class SearchTermFlowCollector<T>(
    private val collector: FlowCollector<String>,
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(value as String)
    }
}
