/*
 * Casts each incoming value to Int and forwards it; non-Int or null throws.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

class SpaceMaxCapacityFlowCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as Int)
    }
}
