/*
 * Turns automatic-save events from the in-app notification repository into notification view
 * models. The companion's emitter filters the repository's event flow down to that one event type
 * and builds a new instance for each, passing along the given Koin scope. Every instance has no
 * push id, no profile ids and a short timeout.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout

import org.koin.core.scope.Scope

class WorkSavedAutomaticallyViewModelImpl(
    override val scope: Scope,
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.WorkSavedAutomaticallyViewModel {

    override val pushId = null

    companion object {

        /**
         * Events of any other type map to null and are dropped by mapNotNull, and the kept event's
         * contents are not read.
         */
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> =
            scope.get<InAppNotificationRepository>().notifications
                .mapNotNull { event ->
                    when (event) {
                        is InAppNotificationEvent.WorkSavedAutomatically -> event
                        is InAppNotificationEvent -> null
                    }
                }
                .map { event ->
                    WorkSavedAutomaticallyViewModelImpl(
                        scope = scope,
                    )
                }
    }

    override val timeout: Duration = NotificationTimeout.SHORT

    override val profileIds = emptyList<AccountId>()

    /**
     * Any two instances compare equal, since none carries per-event data.
     */
    override fun equals(other: Any?): Boolean = other is WorkSavedAutomaticallyViewModelImpl

    override fun hashCode(): Int = super.hashCode()
}
