/*
 * Casts each upstream value to a suggested friend item Status and forwards it downstream; a value
 * of any other type throws ClassCastException.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

class StatusMapCollector<T>(val collector: FlowCollector<AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel.Status>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel.Status)
    }

}
