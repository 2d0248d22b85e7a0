/*
 * Turns a flow of statuses into display strings by collecting upstream through
 * SuggestedFriendStatusTextCollector, which uses the fragment to look up strings.
 */
package live.bunch.app.fragments.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuggestedFriendStatusTextFlow(
    private val upstream: Flow<*>,
    private val fragment: AddFriendsModalFragment
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            SuggestedFriendStatusTextCollector<Any?>(collector, fragment)
        )
    }
}
