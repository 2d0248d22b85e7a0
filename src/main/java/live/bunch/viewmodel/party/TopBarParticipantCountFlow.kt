/*
 * Turns a Space flow into a non-null participant-count flow by passing each upstream value through
 * TopBarParticipantCountCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space

class TopBarParticipantCountFlow(
    private val upstream: Flow<Space?>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collection starts a fresh collection of upstream.
        upstream.collect(TopBarParticipantCountCollector(collector))
    }
}
