/*
 * Presents an untyped source flow as a Flow of SuggestedFriendsPartyItemViewModel.Status by
 * routing every element through SuggestedFriendsPartyItemStatusCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuggestedFriendsPartyItemStatusFlow(private val source: Flow<Any?>) : Flow<MyPartyModuleViewModel.SuggestedFriendsPartyItemViewModel.Status> {
    override suspend fun collect(collector: FlowCollector<MyPartyModuleViewModel.SuggestedFriendsPartyItemViewModel.Status>) {
        // Each collect call collects source again, and values are cast one by one as they arrive.
        source.collect(SuggestedFriendsPartyItemStatusCollector(collector))
    }
}
