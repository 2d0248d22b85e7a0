/*
 * Filters events by type: only ActivitySelectionChanged values reach the wrapped collector, and
 * every other event is dropped with nothing emitted.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.InAppNotificationEvent

class ActivitySelectionChangedCollector(
    private val collector: FlowCollector<InAppNotificationEvent>,
) : FlowCollector<InAppNotificationEvent> {
    override suspend fun emit(value: InAppNotificationEvent) {
        if (value is InAppNotificationEvent.ActivitySelectionChanged) {
            collector.emit(value)
        }
    }
}
