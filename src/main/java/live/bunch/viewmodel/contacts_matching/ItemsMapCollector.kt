/*
 * A collector that turns each emitted list of item view models into a new list of wrapped items.
 * Each item is wrapped by calling wrapViewModel with the section's user action tracker, instance
 * id and path. The resulting list is then sent downstream.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.contacts_matching.MatchedFriendsViewModel.MultipleFriendsSectionViewModel.MultipleFriendsItemViewModel
import live.bunch.viewmodel.contacts_matching.MatchedFriendsViewModelWithMetrics.MultipleFriendsSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapViewModel

class ItemsMapCollector<T>(
    private val downstream: FlowCollector<T>,
    private val section: MultipleFriendsSectionViewModelWithMetrics
) : FlowCollector<List<MultipleFriendsItemViewModel>> {
    override suspend fun emit(value: List<MultipleFriendsItemViewModel>) {
        // The output list keeps the input's order and length, so an empty input list is emitted as
        // an empty list.
        downstream.emit(
            value.map { viewModel ->
                viewModel.wrapViewModel(
                    userActionTracker = section.userActionTracker,
                    screenInstanceId = section.instanceId,
                    path = section.path
                )
            } as T)
    }
}
