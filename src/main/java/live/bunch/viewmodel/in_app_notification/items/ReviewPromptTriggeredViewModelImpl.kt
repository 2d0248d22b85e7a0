/*
 * Turns each review-prompt-triggered event from the in-app notification repository's stream into a
 * short-timeout notification item with no push id or profiles. Every such item compares equal to
 * every other.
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

class ReviewPromptTriggeredViewModelImpl(override val scope: Scope) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.ReviewPromptTriggeredViewModel {
    override val pushId = null
    override val timeout = NotificationTimeout.SHORT
    override val profileIds: List<Nothing> = listOf()

    companion object {
        // Each matching event yields a new instance that shares the given Koin scope. Events of
        // other types are dropped, and the event's contents are never read.
        fun emitter(scope: Scope) =
            scope.get<InAppNotificationRepository>().notifications.filter { notificationEvent ->
                notificationEvent is InAppNotificationEvent.ReviewPromptTriggered
            }.map { ReviewPromptTriggeredViewModelImpl(scope) }.filterNotNull()
    }

    /**
     * Any two instances of this class are equal, whatever scope each one holds.
     */
    override fun equals(other: Any?): Boolean {
        return other is ReviewPromptTriggeredViewModelImpl
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
