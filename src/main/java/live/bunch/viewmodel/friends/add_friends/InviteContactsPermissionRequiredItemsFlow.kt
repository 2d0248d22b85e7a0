/*
 * Maps each list of permission-required items emitted upstream to a list of equal size and order.
 * It calls wrapViewModel on every item with the tracker, instance id and path taken from the
 * section metrics.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel.InviteContactsPermissionRequiredItemViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModelWithMetrics.InviteContactsPermissionRequiredSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapViewModel

// Wraps every emitted item so that it reports user actions through the section's metrics.
internal class InviteContactsPermissionRequiredItemsFlow(
    private val upstream: Flow<List<InviteContactsPermissionRequiredItemViewModel>>,
    private val metrics: InviteContactsPermissionRequiredSectionViewModelWithMetrics
) : Flow<List<InviteContactsPermissionRequiredItemViewModel>> {

    /**
     * Emitting happens inside the upstream collect, so the next upstream list is not taken until
     * the collector has finished with the current wrapped one.
     */
    override suspend fun collect(collector: FlowCollector<List<InviteContactsPermissionRequiredItemViewModel>>) {
        // Empty lists pass through empty, and the tracker, instance id and path are looked up
        // again for every item rather than once per list.
        upstream.collect { items ->
            collector.emit(
                items.map { it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path) }
            )
        }
    }
}
