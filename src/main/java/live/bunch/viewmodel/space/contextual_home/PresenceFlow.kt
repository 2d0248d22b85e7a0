/*
 * Exposes an untyped upstream flow as Presence values, casting each one through
 * PresenceFlowCollector every time it is collected.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Presence

class PresenceFlow(private val upstream: Flow<Any>) : Flow<Presence> {
    override suspend fun collect(collector: FlowCollector<Presence>) {
        upstream.collect(PresenceFlowCollector(collector))
    }
}
