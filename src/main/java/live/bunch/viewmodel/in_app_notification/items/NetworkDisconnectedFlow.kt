/*
 * Turns each incoming event into a fresh NetworkDisconnectedImpl built with the given Koin scope.
 * The upstream must carry only NetworkDisconnected events, because NetworkDisconnectedCollector
 * casts every value it receives.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.InAppNotificationEvent
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import org.koin.core.scope.Scope

internal class NetworkDisconnectedFlow(
	private val flow: Flow<InAppNotificationEvent>,
	private val scope: Scope
) : Flow<InAppNotificationItemViewModelImpl?> {
	override suspend fun collect(collector: FlowCollector<InAppNotificationItemViewModelImpl?>) {
		flow.collect(NetworkDisconnectedCollector(collector = collector, scope = scope))
	}
}
