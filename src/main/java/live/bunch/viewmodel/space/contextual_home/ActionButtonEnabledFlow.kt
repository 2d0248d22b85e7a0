/*
 * Exposes an untyped upstream flow as Booleans, and each collect wraps the downstream in a new
 * casting collector.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionButtonEnabledFlow(private val upstream: Flow<Any>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ActionButtonEnabledFlowCollector(collector))
    }
}
