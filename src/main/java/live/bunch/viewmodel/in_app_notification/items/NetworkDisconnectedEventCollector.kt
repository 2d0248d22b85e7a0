/*
 * Passes only NetworkDisconnected events on to the wrapped collector; any other event type is
 * dropped without emitting, so downstream sees a filtered stream.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.InAppNotificationEvent

internal class NetworkDisconnectedEventCollector(private val collector: FlowCollector<InAppNotificationEvent>) :
	FlowCollector<InAppNotificationEvent> {
	override suspend fun emit(value: InAppNotificationEvent) {
		when (value) {
			is InAppNotificationEvent.NetworkDisconnected -> collector.emit(value = value)
			else -> Unit
		}
	}
}
