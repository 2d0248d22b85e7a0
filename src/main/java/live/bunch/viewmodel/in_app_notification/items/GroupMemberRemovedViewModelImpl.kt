/*
 * Builds in-app notification items for group-member-removed events: the companion emitter pulls
 * the repository's notification stream from a Koin scope, keeps only that event type, and wraps
 * each event's removed-user name in a view model that shows the name with a short timeout.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout

import org.koin.core.scope.Scope

class GroupMemberRemovedViewModelImpl(
    override val scope: Scope,
    private val nameOfRemovedUser: String
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.GroupMemberRemovedViewModel {
    override val timeout = NotificationTimeout.SHORT
    /**
     * No push id and no profile ids are attached to this notification.
     */
    override val pushId = null
    override val profileIds = emptyList<AccountId>()
    /**
     * A single-value flow that emits the name once and then completes.
     */
    override val displayName = flowOf(nameOfRemovedUser)

    override fun equals(other: Any?): Boolean {
        // Equality depends only on the removed user's name, so two items for the same name compare
        // equal even with different scopes.
        return other is GroupMemberRemovedViewModelImpl && other.nameOfRemovedUser == nameOfRemovedUser
    }

    override fun hashCode() = super.hashCode()

    companion object {
        // Turns every "group member removed" event into a notification view model
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            // Koin's get fails if no InAppNotificationRepository is registered in the scope.
            return scope.get<InAppNotificationRepository>()
                .notifications
                .filter { it is InAppNotificationEvent.GroupMemberRemoved }
                .map { GroupMemberRemovedViewModelImpl(scope, (it as InAppNotificationEvent.GroupMemberRemoved).nameOfRemovedUser) }
                .filterNotNull()
        }
    }
}
