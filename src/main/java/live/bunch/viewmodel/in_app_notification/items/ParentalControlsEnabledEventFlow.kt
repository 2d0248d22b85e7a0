/*
 * Wraps a source flow so that each collection routes events through
 * ParentalControlsEnabledEventCollector, which lets only ParentalControlsEnabled events through.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.InAppNotificationEvent

class ParentalControlsEnabledEventFlow(private val flow: Flow<InAppNotificationEvent>) :
    Flow<InAppNotificationEvent> {

    override suspend fun collect(collector: FlowCollector<InAppNotificationEvent>) {
        // Each collect call starts its own collection of the source.
        flow.collect(
            ParentalControlsEnabledEventCollector(collector)
        )
    }
}
