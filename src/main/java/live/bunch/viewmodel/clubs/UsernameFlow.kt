/*
 * Passes through an upstream stream of usernames, routing each collection through a
 * UsernameFlowCollector that forwards every value unchanged.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UsernameFlow(
    private val upstream: Flow<String>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(UsernameFlowCollector(collector))
    }
}
