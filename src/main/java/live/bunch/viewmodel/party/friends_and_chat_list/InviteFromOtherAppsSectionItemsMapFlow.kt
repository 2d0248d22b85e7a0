/*
 * Adapts a flow of mixed item lists into a flow of invite-carousel item lists by routing upstream
 * emissions through a mapping collector that carries this section's metrics.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InviteFromOtherAppsSectionItemsMapFlow(
    private val upstream: Flow<List<FriendsAndChatListViewModel.ItemViewModel>>,
    private val metrics: FriendsAndChatListViewModelWithMetrics.InviteFromOtherAppsSectionViewModelWithMetrics
) : Flow<List<FriendsAndChatListViewModel.InviteFromOtherAppsCarouselItemViewModel>> {
    override suspend fun collect(
        collector: FlowCollector<List<FriendsAndChatListViewModel.InviteFromOtherAppsCarouselItemViewModel>>
    ) {
        // Each collect call builds its own mapping collector, so no collector state is shared
        // between collectors.
        upstream.collect(InviteFromOtherAppsSectionItemsMapCollector(collector, metrics))
    }
}
