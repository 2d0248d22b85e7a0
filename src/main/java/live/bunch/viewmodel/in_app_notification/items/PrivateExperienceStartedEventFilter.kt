/*
 * Passes only PrivateExperienceStarted values on to the wrapped collector and drops every other
 * value silently.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.InAppNotificationEvent

class PrivateExperienceStartedEventFilter<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is InAppNotificationEvent.PrivateExperienceStarted) {
            collector.emit(value)
        }
    }
}
