/*
 * Wraps an event flow so that collectors receive only PrivateExperienceStarted events, filtered
 * lazily each time it is collected.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.InAppNotificationEvent

class PrivateExperienceStartedEvents(private val source: Flow<InAppNotificationEvent>) : Flow<InAppNotificationEvent> {
    override suspend fun collect(collector: FlowCollector<InAppNotificationEvent>) = source.collect(
            PrivateExperienceStartedEventFilter(collector)
    )
}
