package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Presence
import live.bunch.palette.components.PresenceView

internal class PresenceStateFlow(
    private val flow: Flow<Presence>
) : Flow<PresenceView.State> {

    override suspend fun collect(collector: FlowCollector<PresenceView.State>) {
        // Each collect starts a fresh upstream collection, mapping every Presence to a view state
        // as it arrives.
        flow.collect(PresenceStateCollector(collector))
    }
}
