/*
 * A cold wrapper: each collect call collects the upstream message lists again, passing every list
 * through a MessagesFlowCollector.
 */
package live.bunch.viewmodel.dash

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.dash.DashMessage

internal class MessagesFlow(
    private val upstream: Flow<List<DashMessage>>,
) : Flow<List<DashMessage>> {

    override suspend fun collect(collector: FlowCollector<List<DashMessage>>) {
        upstream.collect(MessagesFlowCollector(collector))
    }
}
