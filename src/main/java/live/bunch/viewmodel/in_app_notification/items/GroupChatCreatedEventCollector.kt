/*
 * Filters a stream of in-app notification events, forwarding group-chat-created ones to a wrapped
 * collector and dropping the rest.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.InAppNotificationEvent

class GroupChatCreatedEventCollector(
    private val downstream: FlowCollector<InAppNotificationEvent>
) : FlowCollector<InAppNotificationEvent> {

    // Passes on only group-chat-created events
    override suspend fun emit(value: InAppNotificationEvent) {
        if (value is InAppNotificationEvent.GroupChatCreated) {
            // Suspends until the downstream handles the event.
            downstream.emit(value)
        }
    }
}
