/*
 * Maps a flow of nullable spaces to a flow of nullable party modes by wrapping each downstream
 * collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyMode
import live.bunch.model.space.Space

class ParticipantViewModelImplPartyModeFlow(private val upstream: Flow<Space?>) : Flow<PartyMode?> {
    override suspend fun collect(collector: FlowCollector<PartyMode?>) {
        // Each collect call wraps the given collector anew before collecting upstream.
        upstream.collect(
            ParticipantViewModelImplPartyModeCollector<Space?>(collector)
        )
    }
}
