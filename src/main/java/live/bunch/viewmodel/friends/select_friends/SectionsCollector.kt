/*
 * Adapts each list of section view models from upstream into a list of wrapped sections and
 * forwards it downstream. Each wrap receives the tracker, instance id and path held by the metrics
 * object. SectionsFlow creates one of these per collection.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

class SectionsCollector<T>(
    private val downstream: FlowCollector<List<SelectFriendsModalViewModel.UserSectionViewModel>>,
    private val metrics: SelectFriendsModalViewModelWithMetrics
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
          // The incoming value is cast to a list, so a value of any other type fails before
          // anything is emitted. Mapping keeps order and size, so an empty list is forwarded as
          // empty. Any element that is not a friends, no-results or zero-items section throws an
          // exception naming the accepted types.
          downstream.emit((value as List<SelectFriendsModalViewModel.UserSectionViewModel>).map {
            when (it) {
                is SelectFriendsModalViewModel.FriendsSectionViewModel -> {
                    it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
                }
                is SelectFriendsModalViewModel.NoResultsSectionViewModel -> {
                    it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
                }
                is SelectFriendsModalViewModel.ZeroItemsSectionViewModel -> {
                    it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
                }
                else -> throw Exception(
                    "Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.FriendsSectionViewModel, live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.NoResultsSectionViewModel, live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.ZeroItemsSectionViewModel]."
                )
            }
        })
    }

}
