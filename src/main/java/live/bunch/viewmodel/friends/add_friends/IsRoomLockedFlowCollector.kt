/*
 * Accepts values of any type and forwards each to the wrapped Boolean collector, casting it to
 * Boolean first.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

class IsRoomLockedFlowCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    @Suppress("UnhandledException", "UNCHECKED_CAST")
    override suspend fun emit(value: T) =
        collector.emit(value as Boolean)
}
