/*
 * Turns each emitted list of suggested friend items into a list of wrapped items, giving every
 * item the same section's tracker, instance id and path before passing the list downstream.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class ItemsMapCollector<T>(private val collector: FlowCollector<List<AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel>>,
                        private val eventStream: AddFriendsModalViewModelWithMetrics.SuggestedFriendsSectionViewModelWithMetrics):
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Because of type erasure, this cast checks only that the value is a List; an empty list
        // emits an empty list.
        collector.emit((value as List<AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel>).map {
            it.wrapViewModel(
                eventStream.userActionTracker,
                eventStream.instanceId,
                eventStream.path
            )
        })
    }


}
