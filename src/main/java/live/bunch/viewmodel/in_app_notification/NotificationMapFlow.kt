/*
 * Presents an untyped flow as a flow of notification item view models by collecting it through
 * NotificationMapCollector, which receives both the downstream collector and the view model.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationMapFlow(private val flow: Flow<*>, private val viewModel: InAppNotificationViewModelWithMetrics): Flow<InAppNotificationViewModel.NotificationItemViewModel> {
    override suspend fun collect(collector: FlowCollector<InAppNotificationViewModel.NotificationItemViewModel>) {
        // Nothing runs upstream until collect is called, and each call starts its own upstream
        // collection with a new collector.
        flow.collect(NotificationMapCollector(collector, viewModel))
    }
}
