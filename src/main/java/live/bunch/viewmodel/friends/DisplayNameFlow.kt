/*
 * Wraps a String flow. Collecting it collects upstream and relays every value to the caller
 * through a DisplayNameFlowCollector.
 */
package live.bunch.viewmodel.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class DisplayNameFlow(
    private val upstream: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) = upstream.collect(DisplayNameFlowCollector(collector =
            collector
    ))

}
