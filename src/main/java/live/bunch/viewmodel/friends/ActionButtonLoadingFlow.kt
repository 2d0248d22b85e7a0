/*
 * Wraps a Boolean flow. Collecting it collects upstream and relays each value unchanged through an
 * ActionButtonLoadingFlowCollector.
 */
package live.bunch.viewmodel.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ActionButtonLoadingFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(ActionButtonLoadingFlowCollector(collector =
            collector
    ))

}
