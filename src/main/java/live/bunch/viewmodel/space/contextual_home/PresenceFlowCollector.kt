/*
 * Casts each upstream value to Presence and forwards it; any other type raises ClassCastException
 * at emission.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Presence

class PresenceFlowCollector<T : Any>(private val downstream: FlowCollector<Presence>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value as Presence)
    }
}
