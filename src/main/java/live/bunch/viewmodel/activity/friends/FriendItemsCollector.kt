/*
 * Receives each friend partition and emits view models for the online friends who are not in a
 * party.
 */
package live.bunch.viewmodel.activity.friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.activity.SelectActivityViewModel

internal class FriendItemsCollector(
    private val collector: FlowCollector<List<SelectActivityViewModel.FriendItemViewModel>>,
    private val viewModel: YourFriendsCarouselViewModelImpl
) : FlowCollector<YourFriendsCarouselViewModelImpl.FriendsPartition> {

    override suspend fun emit(value: YourFriendsCarouselViewModelImpl.FriendsPartition) {
        // Sorting comes before mapping so that item order follows friendship start, newest first.
        // An empty partition still emits an empty list.
        val result = value.onlineFriendsNotInParty
            .sortedWith(FriendStartDescendingComparator())
            .map { viewModel.createFriendItemViewModel(it) }
        collector.emit(result)
    }
}
