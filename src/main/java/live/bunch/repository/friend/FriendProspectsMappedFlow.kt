package live.bunch.repository.friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.FriendProspect

/**
 * # Access to the [FriendProspect] list.
 *
 * Emits the upstream lists sorted; null lists are passed on as null.
 */
class FriendProspectsMappedFlow(
    private val upstream: Flow<Any?>
) : Flow<List<FriendProspect>?> {
    /**
     * Upstream elements must be lists of FriendProspect or null; anything else fails on the cast
     * during collection.
     */
    override suspend fun collect(collector: FlowCollector<List<FriendProspect>?>) {
        upstream.collect(FriendProspectsSortCollector(collector))
    }
}
