/*
 * Forwards each upstream value cast to Boolean; non-Boolean values throw ClassCastException on
 * emit.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

class RoomLockedFlowCollector<T : Any>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value as Boolean)
    }
}
