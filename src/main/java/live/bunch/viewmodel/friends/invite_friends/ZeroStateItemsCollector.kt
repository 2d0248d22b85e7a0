/*
 * Wraps each zero-state item in every emitted list with the tracker, instance id and path from the
 * section's metrics object. It then forwards the new list, with the same length and order, to the
 * wrapped collector.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

class ZeroStateItemsCollector(
    val collector: FlowCollector<List<InviteFriendsModalViewModel.ZeroStateSectionViewModel.ZeroStateItemViewModel>>,
    val metrics: InviteFriendsModalViewModelWithMetrics.ZeroStateSectionViewModelWithMetrics
): FlowCollector<List<InviteFriendsModalViewModel.ZeroStateSectionViewModel.ZeroStateItemViewModel>> {
    override suspend fun emit(value: List<InviteFriendsModalViewModel.ZeroStateSectionViewModel.ZeroStateItemViewModel>) {
        collector.emit(value.map {
            // Every item in a list gets the same three metric values. An empty list is forwarded
            // empty.
            it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
        })
    }
}
