/*
 * Wraps a Timestamp flow so each collected value is handed through LastSeenFlowCollector to the
 * caller's collector unchanged.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Timestamp

class LastSeenFlow(
    private val flow: Flow<Timestamp>,
) : Flow<Timestamp> {
    override suspend fun collect(collector: FlowCollector<Timestamp>) =
        flow.collect(LastSeenFlowCollector(collector))
}
