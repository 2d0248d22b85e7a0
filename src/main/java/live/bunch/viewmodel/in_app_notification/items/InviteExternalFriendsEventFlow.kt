/*
 * Filters an untyped notification stream down to invite-external-friends events by implementing
 * Flow directly, so each collection of it starts a new collection of the upstream.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.InAppNotificationEvent

class InviteExternalFriendsEventFlow(
    private val upstream: Flow<Any?>
) : Flow<InAppNotificationEvent?> {
    
    override suspend fun collect(collector: FlowCollector<InAppNotificationEvent?>) =
        upstream.collect { item ->
            when (item) {
                is InAppNotificationEvent.InviteExternalFriends -> collector.emit(item)
                else -> Unit
            }
        }
}
