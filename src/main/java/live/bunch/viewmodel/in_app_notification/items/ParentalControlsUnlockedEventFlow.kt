/*
 * Makes a cold flow: each collect call collects upstream again and sends every value through a
 * filtering collector, so downstream sees only parental-controls-unlocked events.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.InAppNotificationEvent

// Passes on only the parental-controls-unlocked events of the upstream flow.
internal class ParentalControlsUnlockedEventFlow(
    private val upstream: Flow<InAppNotificationEvent>
) : Flow<InAppNotificationEvent> {

    override suspend fun collect(collector: FlowCollector<InAppNotificationEvent>) {
        // Suspends until upstream completes.
        upstream
            .collect(ParentalControlsUnlockedEventCollector(collector))
    }
}
