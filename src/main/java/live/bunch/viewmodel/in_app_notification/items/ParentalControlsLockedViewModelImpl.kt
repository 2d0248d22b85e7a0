/*
 * Turns each parental-controls-locked event from the notification repository into an in-app
 * notification item. The companion emitter gets the repository from the given Koin scope, keeps
 * only ParentalControlsLocked events, and maps each one to a new item holding that scope. Each
 * item has a short timeout, no push id and no profile ids.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout

import org.koin.core.scope.Scope

class ParentalControlsLockedViewModelImpl(override val scope: Scope) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.ParentalControlsLockedViewModel {
    override val pushId: Nothing? = null
    override val timeout: Duration = NotificationTimeout.SHORT
    override val profileIds: List<AccountId> = emptyList()

    /**
     * Only the scope counts, so any two items built from the same scope are equal, even when they
     * come from separate events.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParentalControlsLockedViewModelImpl) return false
        if (scope != other.scope) return false
        return true
    }

    override fun hashCode(): Int {
        return scope.hashCode()
    }

    override fun toString(): String {
        return "ParentalControlsLockedViewModelImpl(scope=$scope)"
    }

    companion object {
        // Turns each ParentalControlsLocked event into a new notification item
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            // The repository is taken from the scope when emitter is called, not when the returned
            // flow is collected.
            return scope.get<InAppNotificationRepository>().notifications.filter { it is InAppNotificationEvent.ParentalControlsLocked }.map { ParentalControlsLockedViewModelImpl(scope) }.filterNotNull()
        }
    }
}
