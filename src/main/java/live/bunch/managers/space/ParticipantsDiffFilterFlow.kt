/*
 * Filters current-and-previous PartyDetails tuples with a caller-supplied predicate. Each
 * collection collects upstream once through ParticipantsDiffFilterCollector, so tuples that fail
 * the predicate never reach the downstream collector.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyDetails
import live.bunch.repository.utils.CurrentAndPreviousTuple

class ParticipantsDiffFilterFlow(
    private val upstream: Flow<CurrentAndPreviousTuple<PartyDetails>>,
    private val filter: (value: CurrentAndPreviousTuple<PartyDetails>) -> Boolean,
) : Flow<CurrentAndPreviousTuple<PartyDetails>> {
    override suspend fun collect(collector: FlowCollector<CurrentAndPreviousTuple<PartyDetails>>) {
        upstream.collect(ParticipantsDiffFilterCollector(collector, filter))
    }
}
