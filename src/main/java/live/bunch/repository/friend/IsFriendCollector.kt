package live.bunch.repository.friend

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId
import live.bunch.model.friend.FriendDetails

// Emits whether the account is present in the friends map.
internal class IsFriendCollector(
    private val collector: FlowCollector<Boolean>,
    private val accountId: AccountId
) : FlowCollector<Map<AccountId, FriendDetails>> {
    override suspend fun emit(value: Map<AccountId, FriendDetails>) {
        // Only key presence counts; the stored details are never inspected.
        return collector.emit(value.containsKey(accountId))
    }
}
