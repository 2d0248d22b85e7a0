/*
 * Exposes an untyped Flow<Any?> as Flow<Timestamp>; each collect wraps the downstream collector in
 * LastSeenFlowCollector, which casts every element on arrival.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Timestamp

class LastSeenFlow(
    private val flow: Flow<Any?>
) : Flow<Timestamp> {
    override suspend fun collect(collector: FlowCollector<Timestamp>){
        flow.collect(LastSeenFlowCollector<Any?>(collector))
    }
}
