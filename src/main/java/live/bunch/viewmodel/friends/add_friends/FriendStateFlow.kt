/*
 * Collecting this flow collects the wrapped one through a FriendStateCollector, so each
 * FriendState reaches the given collector with only a type cast in between.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.FriendState

class FriendStateFlow(private val flow: Flow<FriendState>): Flow<FriendState> {
    override suspend fun collect(collector: FlowCollector<FriendState>) {
        flow.collect(FriendStateCollector<FriendState>(collector))
    }
}
