/*
 * Maps each InviteExternalFriends event from the upstream to a fresh
 * InviteExternalFriendsViewModelImpl in the given Koin scope and skips every other item. The
 * declared element type is nullable even though only new instances are emitted, so the emitter
 * adds filterNotNull.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.InAppNotificationEvent
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl

import org.koin.core.scope.Scope

class InviteItemFlow(
    private val upstream: Flow<Any?>,
    private val scope: Scope
) : Flow<InAppNotificationItemViewModelImpl?> {
    
    override suspend fun collect(collector: FlowCollector<InAppNotificationItemViewModelImpl?>) =
        upstream.collect { item ->
            when (item) {
                is InAppNotificationEvent.InviteExternalFriends -> collector.emit(
                    InviteExternalFriendsViewModelImpl(scope)
                )
                else -> Unit
            }
        }
}
