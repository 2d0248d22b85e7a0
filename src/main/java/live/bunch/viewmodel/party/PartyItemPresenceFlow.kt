/*
 * Exposes an untyped source as a Presence flow, casting every emission through
 * PartyItemPresenceCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Presence

class PartyItemPresenceFlow(
    private val source: Flow<Any?>
) : Flow<Presence> {
    override suspend fun collect(collector: FlowCollector<Presence>) {
        // Collection is cold: each call collects source again with a new collector.
        source.collect(PartyItemPresenceCollector(collector))
    }
}
