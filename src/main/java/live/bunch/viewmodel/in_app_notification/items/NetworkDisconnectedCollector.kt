package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.InAppNotificationEvent
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import org.koin.core.scope.Scope

internal class NetworkDisconnectedCollector(
	private val collector: FlowCollector<InAppNotificationItemViewModelImpl?>,
	private val scope: Scope
) : FlowCollector<InAppNotificationEvent> {
	override suspend fun emit(value: InAppNotificationEvent) {
		// The cast throws ClassCastException on any other event type, so upstream must already
		// filter, as NetworkDisconnectedEventFlow does.
		when (value.let { it as InAppNotificationEvent.NetworkDisconnected }) {
			is InAppNotificationEvent.NetworkDisconnected -> NetworkDisconnectedImpl(scope = scope)
				.let { collector.emit(value = it) }
		}
	}
}
