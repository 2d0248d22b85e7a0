/*
 * Wraps a flow of friend maps so that a collector sees only the details for the view model's
 * account, mapped through FriendDetailsCollector as each map arrives.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId
import live.bunch.model.friend.FriendDetails

class FriendDetailsFlow(
    private val source: Flow<Map<AccountId, FriendDetails>>,
    private val viewModel: ClubUserItemViewModelImpl,
) : Flow<FriendDetails?> {
    /**
     * Nothing runs until collect is called, and each call collects the source anew.
     */
    override suspend fun collect(collector: FlowCollector<FriendDetails?>) {
        source.collect(
            FriendDetailsCollector(
                downstream = collector,
                viewModel = viewModel,
            )
        )
    }
}
