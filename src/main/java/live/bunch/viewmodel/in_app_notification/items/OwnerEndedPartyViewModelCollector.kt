/*
 * Turns each incoming owner-ended-party event into a new item view model bound to the given scope
 * and space instance, then hands it downstream.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.InAppNotificationEvent
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl

import org.koin.core.scope.Scope

internal class OwnerEndedPartyViewModelCollector(
	private val collector: FlowCollector<InAppNotificationItemViewModelImpl>,
	private val scope: Scope,
) : FlowCollector<InAppNotificationEvent> {
	override suspend fun emit(value: InAppNotificationEvent) {
		// This cast throws for any other event kind, so the upstream flow must already be filtered
		// to owner-ended-party events.
		value as InAppNotificationEvent.OwnerEndedParty
		OwnerEndedPartyViewModelImpl(
			scope = scope,
			value.spaceInstanceId,
		).also {
			collector.emit(it)
		}
	}
}
