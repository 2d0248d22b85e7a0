/*
 * Forwards each upstream list of zero-state item view models after wrapping every element with the
 * tracker, instance id and path from the zero-items section metrics.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

class ZeroItemsSectionItemsCollector<T>(
    private val downstream: FlowCollector<List<SelectFriendsModalViewModel.ZeroItemsSectionViewModel.ZeroStateItemViewModel>>,
    private val metrics: SelectFriendsModalViewModelWithMetrics.ZeroItemsSectionViewModelWithMetrics
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
          // Mapping keeps list size and order, so an empty list goes downstream as empty.
          downstream.emit((value as List<SelectFriendsModalViewModel.ZeroItemsSectionViewModel.ZeroStateItemViewModel>).map {
            it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
        })
    }

}
