/*
 * Exposes an untyped upstream flow as a Flow<String> by collecting it through the casting
 * collector, so each upstream value reaches the downstream collector as a String.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContextualHomeViewModelWithMetricsSpaceNameFlow(
    private val upstream: Flow<Any>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            ContextualHomeViewModelWithMetricsSpaceNameCollector(
                collector = collector
            )
        )
    }
}
