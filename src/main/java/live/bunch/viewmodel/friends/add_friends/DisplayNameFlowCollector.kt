package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each upstream value, cast to a display name, to the downstream collector.
 */
class DisplayNameFlowCollector<T>(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<T>
{
    /**
     * Real runtime cast: a non-String value throws ClassCastException here; null passes through.
     */
    override suspend fun emit(value: T) {
        downstream.emit(value as String?)
    }
}
