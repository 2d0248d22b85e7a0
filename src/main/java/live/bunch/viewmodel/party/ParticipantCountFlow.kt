/*
 * Presents an untyped upstream flow as participant counts, mapping each value through
 * ParticipantCountCollector when collected.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParticipantCountFlow(
    private val upstream: Flow<Any?>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(ParticipantCountCollector(collector))
    }
}
