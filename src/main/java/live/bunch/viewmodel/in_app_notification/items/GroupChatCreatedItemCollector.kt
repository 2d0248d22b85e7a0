/*
 * Turns each incoming group-chat-created event into a new item view model built from the Koin
 * scope.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.InAppNotificationEvent
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import org.koin.core.scope.Scope

class GroupChatCreatedItemCollector(
    private val downstream: FlowCollector<InAppNotificationItemViewModelImpl>,
    private val scope: Scope
) : FlowCollector<InAppNotificationEvent> {

    override suspend fun emit(value: InAppNotificationEvent) {
        // Upstream is expected to deliver only group-chat-created events
        value as InAppNotificationEvent.GroupChatCreated
        downstream.emit(GroupChatCreatedViewModelImpl(scope))
    }
}
