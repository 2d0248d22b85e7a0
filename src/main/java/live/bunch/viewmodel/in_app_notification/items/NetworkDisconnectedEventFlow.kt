/*
 * Filters an event flow down to NetworkDisconnected events, which keeps the cast in
 * NetworkDisconnectedCollector from throwing when chained before it.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.InAppNotificationEvent

internal class NetworkDisconnectedEventFlow(private val flow: Flow<InAppNotificationEvent>) : Flow<InAppNotificationEvent> {
	override suspend fun collect(collector: FlowCollector<InAppNotificationEvent>) {
		flow.collect(NetworkDisconnectedEventCollector(collector = collector))
	}
}
