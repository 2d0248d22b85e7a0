/*
 * Forwards each upstream list of user item view models downstream, keeping its order, after
 * wrapping every element with the section's tracker, instance id and path.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapAnyViewModel

class UserSectionItemsCollector<T>(
    private val downstream: FlowCollector<List<SelectFriendsModalViewModel.UserItemViewModel>>,
    private val metrics: SelectFriendsModalViewModelWithMetrics.UserSectionViewModelWithMetrics
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
          downstream.emit((value as List<SelectFriendsModalViewModel.UserItemViewModel>).map {
            // There is no type dispatch here: every item goes through wrapAnyViewModel.
            it.wrapAnyViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
        })
    }

}
