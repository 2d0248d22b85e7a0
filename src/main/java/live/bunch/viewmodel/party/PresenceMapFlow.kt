/*
 * Each collect starts one collection of the wrapped presence flow and routes its values through
 * PresenceMapCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Presence

class PresenceMapFlow(private val flow: Flow<Presence>) : Flow<Presence> {
	override suspend fun collect(collector: FlowCollector<Presence>) {
        flow.collect(PresenceMapCollector(collector))
    }
}
