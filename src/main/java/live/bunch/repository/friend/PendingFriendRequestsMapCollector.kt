/*
 * Passes each upstream value on as PendingFriendRequests, turning null into an object with two
 * empty lists so downstream collectors never receive null.
 */
package live.bunch.repository.friend

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.friend.PendingFriendRequests

/**
 * [FlowCollector] responsible for handling the null cases in [PendingFriendRequestsMappedFlow].
 */
class PendingFriendRequestsMapCollector<T>(
    private val collector: FlowCollector<PendingFriendRequests>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Upstream values must be PendingFriendRequests or null.
        collector.emit(value as PendingFriendRequests?
            ?: PendingFriendRequests(emptyList(), emptyList()))
    }

}
