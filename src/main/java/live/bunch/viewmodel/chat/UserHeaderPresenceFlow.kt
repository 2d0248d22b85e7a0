/*
 * Presents an untyped upstream flow as a Presence flow, casting every element through
 * UserHeaderPresenceFlowCollector at collect time.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Presence

class UserHeaderPresenceFlow(
    private val flow: Flow<Any?>,
) : Flow<Presence> {
    override suspend fun collect(collector: FlowCollector<Presence>) {
        flow.collect(UserHeaderPresenceFlowCollector(collector))
    }
}
