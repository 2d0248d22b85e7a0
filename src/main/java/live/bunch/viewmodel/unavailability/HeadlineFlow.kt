/*
 * Wraps the headline flow so that every collection subscribes to the upstream anew and hands each
 * string through HeadlineFlowCollector unchanged.
 */
package live.bunch.viewmodel.unavailability

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HeadlineFlow(
    private val upstream: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            HeadlineFlowCollector(
                downstream = collector,
            ),
        )
    }
}
