package live.bunch.repository.friend

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId
import live.bunch.model.friend.FriendDetails

/**
 * Emits an empty map of friend details to the provided [collector].
 */
internal suspend fun emitEmptyFriendDetails(
    collector: FlowCollector<Map<AccountId, FriendDetails>>
) = collector.emit(emptyMap())
