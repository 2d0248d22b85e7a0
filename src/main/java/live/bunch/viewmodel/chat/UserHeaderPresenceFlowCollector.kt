/*
 * Casts each emitted value to Presence before forwarding it, so null or mistyped values throw
 * instead of passing through.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Presence

class UserHeaderPresenceFlowCollector<T>(
    private val collector: FlowCollector<Presence>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Presence)
    }
}
