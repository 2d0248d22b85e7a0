package live.bunch.repository.friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.friend.PendingFriendRequests

/**
 * # Mapped [Flow] for pending friend requests
 *
 * Maps each element of the upstream [Flow], replacing a null value with an empty
 * [PendingFriendRequests].
 */
class PendingFriendRequestsMappedFlow(
    private val upstream: Flow<Any?>
) : Flow<PendingFriendRequests> {

    /**
     * Upstream is untyped, so every element is cast to PendingFriendRequests in the wrapping
     * collector; a wrong type fails while collecting.
     */
    override suspend fun collect(collector: FlowCollector<PendingFriendRequests>) {
        upstream.collect(PendingFriendRequestsMapCollector(collector))
    }

}
