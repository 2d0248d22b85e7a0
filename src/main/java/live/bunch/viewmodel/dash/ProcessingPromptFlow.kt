/*
 * A cold wrapper: each collect call collects the upstream again, sending every value through a
 * ProcessingPromptFlowCollector.
 */
package live.bunch.viewmodel.dash

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessingPromptFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ProcessingPromptFlowCollector(collector))
    }
}
