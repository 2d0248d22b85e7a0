/*
 * A Flow of item view model lists that, on each collect call, collects its upstream through a
 * fresh ItemsMapCollector bound to this section.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.contacts_matching.MatchedFriendsViewModel.MultipleFriendsSectionViewModel.MultipleFriendsItemViewModel
import live.bunch.viewmodel.contacts_matching.MatchedFriendsViewModelWithMetrics.MultipleFriendsSectionViewModelWithMetrics

class ItemsMapFlow(
    private val upstream: Flow<List<MultipleFriendsItemViewModel>>,
    private val section: MultipleFriendsSectionViewModelWithMetrics
) : Flow<List<MultipleFriendsItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<MultipleFriendsItemViewModel>>) {
        // Here T is inferred as the item list type, so the collector's emitted lists match this
        // flow's declared type.
        upstream.collect(ItemsMapCollector(collector, section))
    }
}
