package live.bunch.repository.friend

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that, on every emitted value, marks the pending requests cache
 * as stale and refreshes the friends list.
 */
internal class PendingRequestsStaleCollector(
    private val repository: FriendsRepositoryImpl
) : FlowCollector<Boolean> {

    /**
     * The emitted value is ignored; every emission, true or false, triggers the refresh.
     */
    override suspend fun emit(value: Boolean) {
        // Marked stale before refreshing, so the refresh does not reuse the old pending requests.
        repository.pendingRequestsCache.markStale()
        repository.refreshFriendsList()
    }

}
