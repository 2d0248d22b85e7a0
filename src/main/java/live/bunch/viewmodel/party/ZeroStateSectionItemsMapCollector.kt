/*
 * Casts each upstream value to a list of InviteFriendsToStartViewModel items, wraps each item with
 * wrapViewModel using the section's tracker, instance id and path, and emits the mapped list.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

internal class ZeroStateSectionItemsMapCollector<T>(
    private val downstream: FlowCollector<List<NotificationsModuleViewModel.ZeroStateSectionViewModel.InviteFriendsToStartViewModel>>,
    private val metrics: NotificationsModuleViewModelWithMetrics.ZeroStateSectionViewModelWithMetrics,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as List<NotificationsModuleViewModel.ZeroStateSectionViewModel.InviteFriendsToStartViewModel>).map { it.wrapped() })
    }

    /**
     * Each call reads the properties of metrics at that moment, so every item gets the tracker, id
     * and path that metrics holds at emission time.
     */
    private fun NotificationsModuleViewModel.ZeroStateSectionViewModel.InviteFriendsToStartViewModel.wrapped() = wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
}
