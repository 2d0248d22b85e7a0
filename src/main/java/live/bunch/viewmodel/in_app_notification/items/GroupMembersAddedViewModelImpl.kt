/*
 * Turns group-members-added events from the in-app notification repository into notification item
 * view models. Each item has a short timeout, no push id and no profile ids. The companion emitter
 * filters the repository's notification flow and builds one item per matching event, passing along
 * the same Koin scope.
 */
package live.bunch.viewmodel.in_app_notification.items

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

class GroupMembersAddedViewModelImpl internal constructor(
    override val scope: Scope
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.GroupMembersAddedViewModel {

    companion object {
        fun emitter(
            scope: Scope
        ): Flow<InAppNotificationItemViewModelImpl> {
            val notifications = scope.get<InAppNotificationRepository>().notifications
            return notifications
                .filter {
                    // Only this event type gets through, which the cast in the map step depends
                    // on; any other event reaching that cast would throw ClassCastException.
                    it is InAppNotificationEvent.GroupMembersAdded
                }.map {
                    val added = it as InAppNotificationEvent.GroupMembersAdded
                    GroupMembersAddedViewModelImpl(scope)
                }.filterNotNull()

        }
    }

    override val timeout = NotificationTimeout.SHORT
    override val pushId: Nothing? = null
    override val profileIds: List<AccountId> = listOf()

    override fun equals(other: Any?): Boolean {
        // Any two instances compare equal, because none of them carries per-event data.
        return other is GroupMembersAddedViewModelImpl
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

}
