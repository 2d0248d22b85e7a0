/*
 * Turns each clipboard-copy event from the in-app notification repository into a new notification
 * item with a short timeout. The companion emitter returns a cold flow. Each time that flow is
 * collected, it collects the repository's notifications and emits a fresh item for every
 * CopiedItemToClipboard event, ignoring all other event types.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import org.koin.core.scope.Scope

class ClipboardCopiedImpl(
    override val scope: Scope
) : InAppNotificationViewModel.CopiedToClipboardViewModel, InAppNotificationItemViewModelImpl() {

    /**
     * Always null, since the Nothing? type admits no other value.
     */
    override val pushId: Nothing? = null
    override val profileIds: List<AccountId> = emptyList()

    override val timeout = NotificationTimeout.SHORT

    /**
     * Equality ignores the scope, so any two instances compare equal.
     */
    override fun equals(other: Any?) = other is ClipboardCopiedImpl

    override fun hashCode() = super.hashCode()

    companion object {
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            // The repository is resolved when emitter is called, not when the returned flow is
            // collected.
            val events = scope.get<InAppNotificationRepository>().notifications
            return flow {
                events.collect {
                    if (it is InAppNotificationEvent.CopiedItemToClipboard) {
                        emit(ClipboardCopiedImpl(scope))
                    }
                }
            }.filterNotNull()
        }
    }
}
