/*
 * Casts each value to Boolean before forwarding it downstream; a null or non-Boolean value makes
 * emit throw.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.FlowCollector

class IsRoomLockedFlowCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
