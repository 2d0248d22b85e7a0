/*
 * Casts each upstream value to Presence and forwards it; a non-Presence value throws
 * ClassCastException.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Presence

class PresenceMappedCollector(private val to: FlowCollector<Presence>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = to.emit(value as Presence)
}
