/*
 * Adapts a flow of possibly missing space-detail lists so that downstream collectors never see
 * null, only the upstream lists or an empty list.
 */
package live.bunch.repository.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceDetails

class JoinableSpacesOrEmptyFlow(
    private val upstream: Flow<List<SpaceDetails>?>
): Flow<List<SpaceDetails>> {
    /**
     * Every collect starts a new upstream collection, passing each value through
     * JoinableSpacesOrEmptyCollector before it reaches the given collector.
     */
    override suspend fun collect(collector: FlowCollector<List<SpaceDetails>>) {
        upstream.collect(
            JoinableSpacesOrEmptyCollector(
            collector,
        ))
    }
}
