/*
 * Turns YouTube camera-disabled events into in-app notification items: the companion's emitter
 * reads the repository's notification flow from the Koin scope, keeps only those events and emits
 * one new item per event. Each item has a short timeout, no push id and no profile ids.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transform
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import org.koin.core.scope.Scope

internal data class YouTubeCameraDisabledViewModelImpl(
    // Dependencies
    override val scope: Scope,
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.YouTubeCameraDisabledViewModel {
    override val timeout = NotificationTimeout.SHORT
    override val pushId: Nothing? = null
    override val profileIds: List<AccountId> = emptyList()

    companion object {

        // The repository is looked up once, when emitter is called, not for each event.
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> = scope.get<InAppNotificationRepository>()
            .notifications
            .filter { event -> event is InAppNotificationEvent.YouTubeCameraDisabled }
            .transform<InAppNotificationEvent, InAppNotificationItemViewModelImpl> { event ->
                event as InAppNotificationEvent.YouTubeCameraDisabled
                // The item holds only the scope, so as a data class it equals every other item
                // built from the same scope.
                emit(YouTubeCameraDisabledViewModelImpl(scope))
            }
            .filterNotNull()
    }
}
