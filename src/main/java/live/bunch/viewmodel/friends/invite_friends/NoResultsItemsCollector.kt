/*
 * Wraps a downstream collector of no-results item lists so that each list emitted upstream is
 * mapped into a new list and then forwarded. Every item in the new list passes through
 * wrapViewModel together with the section metrics' userActionTracker, instanceId and path. One
 * list arrives and one list goes out, and item order is kept.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class NoResultsItemsCollector(
    private val collector: FlowCollector<List<InviteFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel>>,
    private val metrics: InviteFriendsModalViewModelWithMetrics.NoResultsSectionViewModelWithMetrics
) : FlowCollector<List<InviteFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel>> {
    override suspend fun emit(value: List<InviteFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel>) {
        // Wrap each item so its user actions are tracked under the section's path
        val newValue = value.map {
            it.wrapViewModel(
                metrics.userActionTracker,
                metrics.instanceId,
                metrics.path
            )
        }
        // One list is forwarded per upstream emission, and an empty upstream list is forwarded as
        // an empty list.
        collector.emit(newValue)
    }
}
