/*
 * Maps a notification event flow to item view models. Each collection wraps the downstream
 * collector in the per-event view model collector, which expects only owner-ended-party events.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.InAppNotificationEvent
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl

import org.koin.core.scope.Scope

internal class OwnerEndedPartyViewModelFlow(
	private val upstream: Flow<InAppNotificationEvent>,
	private val scope: Scope,
) : Flow<InAppNotificationItemViewModelImpl> {
	override suspend fun collect(collector: FlowCollector<InAppNotificationItemViewModelImpl>) = upstream
		.collect(OwnerEndedPartyViewModelCollector(collector, scope))
}
