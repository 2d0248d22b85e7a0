/*
 * Exposes an event flow that, when collected, yields only the group-chat-created events of the
 * wrapped flow.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.InAppNotificationEvent

class GroupChatCreatedEventFlow(
    private val flow: Flow<InAppNotificationEvent>
) : Flow<InAppNotificationEvent> {

    override suspend fun collect(collector: FlowCollector<InAppNotificationEvent>) {
        // Each collect call wraps the caller's collector in a new filtering collector.
        flow.collect(GroupChatCreatedEventCollector(collector))
    }
}
