/*
 * Wraps a URL flow. Collecting it runs upstream and relays each value unchanged through a
 * SpaceIconUrlFlowCollector.
 */
package live.bunch.viewmodel.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

public class SpaceIconUrlFlow(
    private val upstream: Flow<URL?>,
) : Flow<URL?> {
    override suspend fun collect(collector: FlowCollector<URL?>) = upstream.collect(SpaceIconUrlFlowCollector(collector = collector))

}
