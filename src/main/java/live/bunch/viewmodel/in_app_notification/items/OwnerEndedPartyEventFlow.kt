/*
 * Wraps an upstream notification flow so that collecting it yields only owner-ended-party events,
 * which the matching collector filters as they pass.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.InAppNotificationEvent

internal class OwnerEndedPartyEventFlow(
	private val upstream: Flow<InAppNotificationEvent>,
) : Flow<InAppNotificationEvent> {
	override suspend fun collect(collector: FlowCollector<InAppNotificationEvent>) = upstream
		.collect(OwnerEndedPartyEventCollector(collector))
}
