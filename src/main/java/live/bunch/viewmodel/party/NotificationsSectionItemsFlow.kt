/*
 * Turns an upstream flow into a flow of notification item lists, with each item wrapped using this
 * section's metrics.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationsSectionItemsFlow<T>(
    private val upstream: Flow<T>,
    private val metrics: NotificationsModuleViewModelWithMetrics.NotificationsSectionViewModelWithMetrics,
) : Flow<List<NotificationsModuleViewModel.NotificationItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<NotificationsModuleViewModel.NotificationItemViewModel>>) {
        // Each collect call builds its own map collector, so separate collections do not share
        // one.
        upstream.collect(NotificationsSectionItemsMapCollector(collector, metrics))
    }
}
