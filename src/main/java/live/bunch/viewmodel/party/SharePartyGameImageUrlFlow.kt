/*
 * Presents an untyped source as a URL flow by routing each emission through
 * SharePartyGameImageUrlCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class SharePartyGameImageUrlFlow(
    private val source: Flow<Any?>
) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        // Source is collected again, with a new collector, on every collect call.
        source.collect(SharePartyGameImageUrlCollector(collector))
    }
}
