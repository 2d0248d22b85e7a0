/*
 * Adapts a display name string flow so that each downstream collection routes its values through a
 * new SuggestedFriendDisplayNameFlowCollector.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuggestedFriendDisplayNameFlow(private val flow: Flow<String>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            SuggestedFriendDisplayNameFlowCollector(collector)
        )
    }
}
