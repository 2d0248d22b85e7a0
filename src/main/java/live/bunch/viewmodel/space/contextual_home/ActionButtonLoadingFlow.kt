/*
 * Presents an untyped upstream as a Boolean loading flow, casting each value through
 * ActionButtonLoadingFlowCollector on every collect.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionButtonLoadingFlow(private val upstream: Flow<Any>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ActionButtonLoadingFlowCollector(collector))
    }
}
