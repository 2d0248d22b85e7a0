/*
 * Presents an untyped source flow as a Flow of party-item lists whose items are wrapped with the
 * section's metrics.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuggestedFriendsSectionItemsFlow(private val source: Flow<Any?>,
                                       private val metrics: MyPartyModuleViewModelWithMetrics.SuggestedFriendsSectionViewModelWithMetrics
) : Flow<List<MyPartyModuleViewModel.MyPartyItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<MyPartyModuleViewModel.MyPartyItemViewModel>>) {
        // Each collect call collects source again through a new
        // SuggestedFriendsSectionItemsCollector that shares this flow's metrics object.
        source.collect(SuggestedFriendsSectionItemsCollector(collector, metrics))
    }
}
