/*
 * Pulls one friend's details out of each incoming map keyed by account id and passes them
 * downstream, reading the account id from the view model on every emit.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId
import live.bunch.model.friend.FriendDetails

class FriendDetailsCollector<T>(
    private val downstream: FlowCollector<FriendDetails?>,
    private val viewModel: ClubUserItemViewModelImpl,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val friends = value as Map<AccountId, FriendDetails>
        // When the map has no entry for that account, the lookup yields null and downstream
        // receives null.
        downstream.emit(friends[viewModel.accountId])
    }
}
