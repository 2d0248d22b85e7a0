/*
 * Passes each upstream value downstream as a String.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

class HereNowDisplayNameMapCollector<T>(
    private val collector: FlowCollector<String>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-String value makes this cast throw.
        collector.emit(value as String)
    }
}
