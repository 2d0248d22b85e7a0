/*
 * Turns each untyped emission into a list of search-friends items, each wrapped with the section's
 * tracker, instance id and path, then emits that list downstream. SearchFriendsItemsFlow creates
 * one of these for every collection.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapAnyViewModel

/** Forwards each item list with every item wrapped for metrics tracking. */
class SearchFriendsItemsCollector(
    private val collector: FlowCollector<*>,
    private val viewModel: MyPartyModuleViewModelWithMetrics.SearchFriendsSectionViewModelWithMetrics
) : FlowCollector<Any?> {

    /**
     * An empty input list is emitted as an empty list. A value that is not a list fails the cast.
     */
    override suspend fun emit(value: Any?) {
        (collector as FlowCollector<Any?>).emit(
            (value as List<MyPartyModuleViewModel.MyPartyItemViewModel>).map {
                // The wrapper is cast back to MyPartyItemViewModel, so a wrapper of any other type
                // throws ClassCastException before the list is emitted.
                it.wrapAnyViewModel(viewModel.userActionTracker, viewModel.instanceId, viewModel.path) as MyPartyModuleViewModel.MyPartyItemViewModel
            }
        )
    }
}
