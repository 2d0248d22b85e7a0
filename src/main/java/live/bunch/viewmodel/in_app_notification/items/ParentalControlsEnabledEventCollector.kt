/*
 * Filters events inside a collector: only ParentalControlsEnabled events are passed on to the
 * wrapped collector.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.InAppNotificationEvent

class ParentalControlsEnabledEventCollector(private val collector: FlowCollector<InAppNotificationEvent>) :
    FlowCollector<InAppNotificationEvent> {

    override suspend fun emit(value: InAppNotificationEvent) {
            // Any other event is dropped without emitting, so nothing downstream sees it.
            when (value) {
                is InAppNotificationEvent.ParentalControlsEnabled -> collector.emit(value)

                else -> Unit
            }
    }
}
