/*
 * Maps an event flow to item view models on collection, creating one GroupChatCreatedViewModelImpl
 * per upstream event through GroupChatCreatedItemCollector.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.InAppNotificationEvent
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import org.koin.core.scope.Scope

class GroupChatCreatedItemFlow(
    private val flow: Flow<InAppNotificationEvent>,
    private val scope: Scope
) : Flow<InAppNotificationItemViewModelImpl> {

    override suspend fun collect(collector: FlowCollector<InAppNotificationItemViewModelImpl>) {
        // The same scope is handed to every item this collection creates.
        flow.collect(GroupChatCreatedItemCollector(collector, scope))
    }
}
