/*
 * Forwards values of any type T to a Boolean collector, casting each one first, so a non-Boolean
 * value throws ClassCastException.
 */
package live.bunch.viewmodel.permissions

import kotlinx.coroutines.flow.FlowCollector

// Wrapper for Flow collect block
class MicVisibleCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as Boolean
        collector.emit(value)
    }
}
