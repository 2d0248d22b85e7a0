/*
 * Receives each upstream value as a list of notification items, wraps every item with the
 * section's tracker, instance id and path through wrapAnyViewModel, and emits the new list
 * downstream.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapAnyViewModel

internal class NotificationsSectionItemsMapCollector<T>(
    private val downstream: FlowCollector<List<NotificationsModuleViewModel.NotificationItemViewModel>>,
    private val metrics: NotificationsModuleViewModelWithMetrics.NotificationsSectionViewModelWithMetrics,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Items keep their order, and an empty upstream list is emitted downstream as an empty
        // list.
        downstream.emit((value as List<NotificationsModuleViewModel.NotificationItemViewModel>).map { it.wrapped() as NotificationsModuleViewModel.NotificationItemViewModel })
    }

    private fun NotificationsModuleViewModel.NotificationItemViewModel.wrapped() = wrapAnyViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
}
