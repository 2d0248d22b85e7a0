/*
 * Adapts an untyped upstream flow into a Boolean flow, and each collect starts one upstream
 * collection through the mapping collector.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeCustomizationViewModelImplMappedFlow(
    private val upstream: Flow<Any?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HomeCustomizationViewModelImplMappedFlowCollector(collector))
    }
}
