/*
 * Exposes a source flow of any element type as a flow of CommonSuggestedFriendViewModel.Status
 * values. Each collect call starts a new collection of the source and routes its values through a
 * fresh SuggestedFriendItemStatusMapCollector wrapping the caller's collector.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.friends.common.CommonSuggestedFriendViewModel

//
//  Flow mapper which maps the source values into [CommonSuggestedFriendViewModel.Status]
//  through [SuggestedFriendItemStatusMapCollector]
//
class SuggestedFriendItemStatusMapFlow(
    private val source: Flow<*>
) : Flow<CommonSuggestedFriendViewModel.Status> {
    override suspend fun collect(collector: FlowCollector<CommonSuggestedFriendViewModel.Status>) {
        // A new collector is built on every call, so separate collections of this flow share no
        // state.
        source.collect(
            SuggestedFriendItemStatusMapCollector(
                downstream = collector
            )
        )
    }
}
