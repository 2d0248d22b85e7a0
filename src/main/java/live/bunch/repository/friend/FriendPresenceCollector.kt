package live.bunch.repository.friend

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails

// Emits the presence status of one account, or null when it is not a friend.
internal class FriendPresenceCollector(
    private val collector: FlowCollector<AccountPresenceStatus?>,
    private val accountId: AccountId
) : FlowCollector<Map<AccountId, FriendDetails>> {
    /**
     * Emits once per upstream map, so the downstream sees repeated nulls or statuses without
     * deduplication.
     */
    override suspend fun emit(value: Map<AccountId, FriendDetails>) {
        // A missing key and a friend without presence both yield null here.
        return collector.emit(value[accountId]?.presenceStatus)
    }
}
