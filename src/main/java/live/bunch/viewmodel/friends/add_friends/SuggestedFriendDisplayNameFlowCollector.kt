/*
 * Forwards each received display name string downstream unchanged, with no mapping and no metrics
 * involved.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

class SuggestedFriendDisplayNameFlowCollector(private val collector: FlowCollector<String>): FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(value)
    }

}
