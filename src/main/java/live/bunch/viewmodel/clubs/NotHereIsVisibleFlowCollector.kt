/*
 * Forwards each upstream value downstream unchanged after casting it to Boolean; other types throw
 * ClassCastException.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

internal class NotHereIsVisibleFlowCollector<in T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
