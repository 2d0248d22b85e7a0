/*
 * Exposes an upstream flow as a flow of strings by collecting it through a
 * WhatsNewHeadlineMapCollector made for each collection.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WhatsNewHeadlineFlow<T>(
    private val upstream: Flow<T>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(WhatsNewHeadlineMapCollector(collector))
    }
}
