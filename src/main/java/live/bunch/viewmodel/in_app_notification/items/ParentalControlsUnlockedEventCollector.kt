/*
 * Forwards only ParentalControlsUnlocked events to the wrapped collector and drops every other
 * value.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.InAppNotificationEvent

internal class ParentalControlsUnlockedEventCollector<T>(
    private val collector: FlowCollector<InAppNotificationEvent>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // With no else branch, a value that does not match returns without emitting.
        when (value) {
            is InAppNotificationEvent.ParentalControlsUnlocked ->
                collector.emit(value)
        }
    }
}
