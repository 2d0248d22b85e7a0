/*
 * Forwards every upstream URI, null included, to the caller unchanged and in order, via
 * AddLocalContactImageUrlCollector.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URI

class AddLocalContactImageUrlFlow(
    private val upstream: Flow<URI?>
) : Flow<URI?> {
    override suspend fun collect(collector: FlowCollector<URI?>) {
        upstream.collect(AddLocalContactImageUrlCollector(collector))
    }
}
