/*
 * Turns a flow of friend maps into a flow of one account's presence status, emitting null for any
 * map that lacks the account.
 */
package live.bunch.repository.friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails

internal class FriendPresenceFlow(
    private val upstream: Flow<Map<AccountId, FriendDetails>>,
    private val accountId: AccountId
) : Flow<AccountPresenceStatus?> {
    override suspend fun collect(collector: FlowCollector<AccountPresenceStatus?>) {
        // Each upstream map yields exactly one downstream value, so repeated statuses are emitted
        // again.
        upstream.collect(FriendPresenceCollector(collector, accountId))
    }
}
