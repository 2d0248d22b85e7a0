/*
 * Relays a Boolean flow unchanged: each collect call collects upstream anew and passes every
 * value, in order, through the matching collector to the caller.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserItemViewModelWithMetricsIsThreeDotButtonVisibleFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UserItemViewModelWithMetricsIsThreeDotButtonVisibleFlowCollector(collector))
    }
}
