/*
 * Builds one KnockSentImpl bound to the held scope for each incoming value and emits it
 * downstream.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.InAppNotificationEvent
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import org.koin.core.scope.Scope

internal class KnockSentItemCollector<T>(
    private val downstream: FlowCollector<InAppNotificationItemViewModelImpl>,
    private val scope: Scope,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This cast throws for anything but KnockSent, so upstream must already be filtered.
        value as InAppNotificationEvent.KnockSent

        downstream.emit(KnockSentImpl(scope))
    }
}
