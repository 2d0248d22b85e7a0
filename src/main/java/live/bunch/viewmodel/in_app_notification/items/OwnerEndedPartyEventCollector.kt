/*
 * Passes only owner-ended-party notification events on to the wrapped collector and drops every
 * other event kind.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.InAppNotificationEvent

internal class OwnerEndedPartyEventCollector(
	private val collector: FlowCollector<InAppNotificationEvent>,
) : FlowCollector<InAppNotificationEvent> {
	override suspend fun emit(value: InAppNotificationEvent) {
		if (value is InAppNotificationEvent.OwnerEndedParty) {
			collector.emit(value)
		}
	}
}
