/*
 * Exposes an untyped Flow<Any?> as Flow<Presence>; each collect wraps the downstream collector in
 * PresenceFlowCollector, which casts every element on arrival.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Presence

class PresenceFlow(
    private val flow: Flow<Any?>
) : Flow<Presence> {
    override suspend fun collect(collector: FlowCollector<Presence>){
        flow.collect(PresenceFlowCollector<Any?>(collector))
    }
}
