/*
 * Exposes a FriendState flow as a flow of title strings by routing every upstream value through
 * FriendStateTitleCollector.
 */
package live.bunch.app.fragments.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.FriendState

class FriendStateTitleFlow(
    private val upstream: Flow<FriendState>,
    private val fragment: AddFriendsModalFragment,
) : Flow<String> {

    /**
     * Each collect call starts a separate upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(FriendStateTitleCollector(collector, fragment))
    }
}
