/*
 * Turns a flow of friend maps into a flow of booleans that are true while the account is a key in
 * the map.
 */
package live.bunch.repository.friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId
import live.bunch.model.friend.FriendDetails

internal class IsFriendFlow(
    private val upstream: Flow<Map<AccountId, FriendDetails>>,
    private val accountId: AccountId
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each upstream map yields one boolean, repeats included.
        upstream.collect(IsFriendCollector(collector, accountId))
    }
}
