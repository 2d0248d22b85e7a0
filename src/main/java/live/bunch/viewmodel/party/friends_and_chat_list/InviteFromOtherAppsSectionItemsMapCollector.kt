/*
 * Converts each upstream list item by item and emits the converted list downstream, wrapping every
 * carousel item with the section metrics' tracker, instance id and path.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

class InviteFromOtherAppsSectionItemsMapCollector(
    private val downstream: FlowCollector<List<FriendsAndChatListViewModel.InviteFromOtherAppsCarouselItemViewModel>>,
    private val metrics: FriendsAndChatListViewModelWithMetrics.InviteFromOtherAppsSectionViewModelWithMetrics
) : FlowCollector<List<FriendsAndChatListViewModel.ItemViewModel>> {
    /**
     * The whole list is mapped before the single downstream emit, in the same order, so an empty
     * list is emitted as an empty list.
     */
    override suspend fun emit(value: List<FriendsAndChatListViewModel.ItemViewModel>) =
        downstream.emit(
            value.map {
                if (it is FriendsAndChatListViewModel.InviteFromOtherAppsCarouselItemViewModel) {
                    wrapViewModel(
                        it,
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                } else {
                    // One item of any other type throws before the emit, so nothing from that list
                    // reaches downstream and the exception propagates out of the collect call.
                    throw Exception(
                        "Unrecognized view model found.\n" +
                            "Possible types: [live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.InviteFromOtherAppsCarouselItemViewModel]."
                    )
                }
            }
        )
}
