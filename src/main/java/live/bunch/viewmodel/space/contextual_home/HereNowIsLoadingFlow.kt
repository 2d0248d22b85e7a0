/*
 * Presents an untyped upstream flow as a Boolean flow. Each collection subscribes upstream through
 * a new casting collector.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HereNowIsLoadingFlow(
    private val flow: Flow<*>
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(HereNowIsLoadingMapCollector(collector))
    }
}
