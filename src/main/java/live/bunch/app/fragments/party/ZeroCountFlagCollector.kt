/*
 * Emits true when a numeric value truncates to Int zero, so 0.5 also gives true.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

class ZeroCountFlagCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as Number).toInt() == 0)
    }
}
