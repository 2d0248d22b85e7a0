/*
 * Maps an optional friend record to a presence stream and forwards every value into the given
 * collector until that stream completes.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

import live.bunch.model.friend.FriendDetails

internal class ClubUserItemViewModelImplUserPresenceFlatMap(
    private val viewModel: ClubUserItemViewModelImpl,
) {
    public suspend operator fun invoke(collector: FlowCollector<Any?>, friendDetails: FriendDetails?): Unit {
        // Null friend details emit one null instead of an empty flow, so downstream still receives
        // a value.
        collector.emitAll(friendDetails?.let {
            viewModel.userPresenceHelper.presence(it.friendAccountId) }
            ?: flowOf(null))
    }
}
