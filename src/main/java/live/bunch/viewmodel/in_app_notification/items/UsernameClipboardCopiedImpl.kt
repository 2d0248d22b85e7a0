/*
 * Turns each copied-username event from the notification repository into a new in-app notification
 * item with a short timeout, no push id and no profile ids. All such items compare equal to each
 * other, whatever scope they hold.
 */
package live.bunch.viewmodel.in_app_notification.items

import live.bunch.model.PushNotificationId
import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.model.InAppNotificationEvent

import org.koin.core.scope.Scope

class UsernameClipboardCopiedImpl(
    override val scope: Scope
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.CopiedUsernameToClipboardViewModel {
    override val pushId: PushNotificationId? = null

    override val timeout: Duration = NotificationTimeout.SHORT

    override val profileIds: List<Nothing> = emptyList()

    /**
     * Equality ignores scope and every other field, so any two copied-username items count as the
     * same notification.
     */
    override fun equals(other: Any?): Boolean {
        return other is UsernameClipboardCopiedImpl
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    companion object {
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            // Events of other types are dropped by filterIsInstance. Each matching event yields a
            // fresh item bound to the scope given here.
            return scope.get<InAppNotificationRepository>()
                .notifications
                .filterIsInstance<InAppNotificationEvent.CopiedUsernameToClipboard>()
                .map<InAppNotificationEvent.CopiedUsernameToClipboard, InAppNotificationItemViewModelImpl?> {
                    UsernameClipboardCopiedImpl(scope)
                }
                .filterNotNull()
        }
    }
}
