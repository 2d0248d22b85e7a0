/*
 * Casts each upstream value to String and emits it downstream unchanged, in arrival order.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

internal class WhatsNewHeadlineMapCollector<T>(
    private val downstream: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value as String)
    }
}
