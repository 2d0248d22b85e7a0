/*
 * Turns each reaction-sent event from the in-app notification repository's stream into a new
 * notification item with a short timeout, no push id and no profiles.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import live.bunch.model.InAppNotificationEvent
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import org.koin.core.scope.Scope

class ReactionSentViewModelImpl(override val scope: Scope) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.ReactionSentViewModel {
    override val pushId = null
    override val timeout = NotificationTimeout.SHORT
    override val profileIds: List<Nothing> = listOf()

    companion object {
        // Each matching event yields a new instance that shares the given Koin scope. Events of
        // other types are dropped, and the event's own contents are never read.
        fun emitter(scope: Scope) =
            scope.get<InAppNotificationRepository>().notifications.filter { notificationEvent ->
                notificationEvent is InAppNotificationEvent.ReactionSent
            }.map { ReactionSentViewModelImpl(scope) }.filterNotNull()
    }
}
