/*
 * Cold flow that maps every upstream Presence to its PresenceView.State through a new
 * PresenceViewStateCollector per collection.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Presence
import live.bunch.palette.components.PresenceView

class PresenceViewStateFlow(private val upstream: Flow<Presence>) : Flow<PresenceView.State> {
    override suspend fun collect(collector: FlowCollector<PresenceView.State>) = upstream.collect(PresenceViewStateCollector(collector))
}
