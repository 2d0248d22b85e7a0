/*
 * Forwards each upstream value cast to Presence; a value of another type throws ClassCastException
 * during emit.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Presence

class PresenceCollector<T>(private val downstream: FlowCollector<Presence>) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(value as Presence)
}
