/*
 * Produces an in-app notification item for parental controls being turned off, with a short
 * timeout and no push id or profile ids. The companion's emitter takes the notification stream
 * from the repository in the Koin scope, keeps only this event type, and builds a new item on the
 * same scope for each one.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout

import org.koin.core.scope.Scope

data class ParentalControlsDisabledViewModelImpl(
    override val scope: Scope
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.ParentalControlsDisabledViewModel {

    override val timeout: Duration = NotificationTimeout.SHORT
    /**
     * The type Nothing? allows only null, so this item can never carry a push id.
     */
    override val pushId: Nothing? = null
    override val profileIds: List<AccountId> = emptyList()

    companion object {

        // Turns every parental-controls-disabled event into a notification item.
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            // The repository is looked up as soon as emitter is called, not when the flow is
            // collected.
            return scope.get<InAppNotificationRepository>()
                .notifications
                .filterIsInstance<InAppNotificationEvent.ParentalControlsDisabled>()
                .map { ParentalControlsDisabledViewModelImpl(scope) }
        }
    }
}
