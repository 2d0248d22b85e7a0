/*
 * Turns each club-created event from the in-app notification repository into a new notification
 * item with no push id and no profile ids. The companion emitter resolves the repository from the
 * Koin scope once. It then returns a cold flow that emits a fresh item for every ClubCreated
 * event.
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

class ClubCreatedViewModelImpl(
    override val scope: Scope
) : InAppNotificationViewModel.ClubCreatedViewModel, InAppNotificationItemViewModelImpl() {

    /**
     * Always null, since the Nothing? type admits no other value.
     */
    override val pushId: Nothing? = null
    override val profileIds: List<AccountId> = emptyList()

    /**
     * It stays visible for five seconds.
     */
    override val timeout = NotificationTimeout.SHORT

    companion object {
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            val events = scope.get<InAppNotificationRepository>().notifications
            return flow {
                events.collect {
                    // Events of any other type are skipped, so nothing is emitted for them.
                    if (it is InAppNotificationEvent.ClubCreated) {
                        emit(ClubCreatedViewModelImpl(scope))
                    }
                }
            }.filterNotNull()
        }
    }
}
