/*
 * Casts each incoming value to Presence and forwards it downstream; a null or other type makes
 * emit throw.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Presence

class PresenceFlowCollector<T>(
    private val collector: FlowCollector<Presence>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Presence)
    }
}
