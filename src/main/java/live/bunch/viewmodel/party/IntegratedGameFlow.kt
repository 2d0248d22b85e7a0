/*
 * Turns optional space details into a Boolean stream by wrapping each downstream collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceDetails

class IntegratedGameFlow(
    private val upstream: Flow<SpaceDetails?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every collect subscribes upstream afresh, and no state is kept between collections.
        upstream.collect(IntegratedGameFlowCollector(collector))
    }
}
