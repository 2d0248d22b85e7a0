/*
 * Turns FindingFriends events from InAppNotificationRepository into in-app notification items. The
 * companion emitter gets the repository through the given Koin scope and keeps only FindingFriends
 * events. It creates one new item per matching event, passing it only the scope and no data from
 * the event. Each item has a short timeout, no push id and no profile ids.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import org.koin.core.scope.Scope

class FindingFriendsViewModelImpl(
    override val scope: Scope
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.FindingFriendsViewModel {
    override val timeout: Duration = NotificationTimeout.SHORT
    override val pushId = null
    override val profileIds: List<AccountId> = emptyList()

    /**
     * Tapping "sounds good" has no handling of its own and runs the inherited action-button
     * handler.
     */
    override fun onSoundsGoodTapped() {
        onActionButtonTapped()
    }

    companion object {
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            return scope.get<InAppNotificationRepository>().notifications
                .filter { it is InAppNotificationEvent.FindingFriends }
                .map { event ->
                    FindingFriendsViewModelImpl(
                        scope = scope
                    )
                }
                .filterNotNull()
        }
    }
}
