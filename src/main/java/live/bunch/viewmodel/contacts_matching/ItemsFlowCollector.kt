/*
 * Receives lists of friend items, casts each list and each element, and emits a new list in which
 * every item has gone through wrapViewModel with the section's tracker, instance id and path.
 * ItemsFlow installs it between source and the downstream collector.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

class ItemsFlowCollector<T>(
    private val collector: FlowCollector<List<MatchedFriendsViewModel.SingleFriendSectionViewModel.SingleFriendItemViewModel>>,
    private val metrics: MatchedFriendsViewModelWithMetrics.SingleFriendSectionViewModelWithMetrics
) : FlowCollector<T> {
    /**
     * A value that is not a List throws ClassCastException, and an empty list is emitted as an
     * empty list.
     */
    override suspend fun emit(value: T) {
        // Wrap every item so that its user actions are tracked under the section's metrics context
        collector.emit((value as List<*>).map {
            wrapViewModel(
                (it as MatchedFriendsViewModel.SingleFriendSectionViewModel.SingleFriendItemViewModel),
                metrics.userActionTracker,
                metrics.instanceId,
                metrics.path
            )
        })
    }

}
