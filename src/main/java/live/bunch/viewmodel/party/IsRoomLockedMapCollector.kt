/*
 * Boolean pass-through for the lock state: emit suspends until the downstream collector returns.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

// Forwards each value unchanged.
class IsRoomLockedMapCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
        collector.emit(value)
    }
}
