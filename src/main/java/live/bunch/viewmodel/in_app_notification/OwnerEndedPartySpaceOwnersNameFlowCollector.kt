/*
 * Emits each value to the wrapped String collector after casting it; a value of any other type
 * throws ClassCastException.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

class OwnerEndedPartySpaceOwnersNameFlowCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        collector.emit(value as String)
    }
}
