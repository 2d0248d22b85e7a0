/*
 * Builds in-app notification items for a friend joining a space. The companion emitter reads the
 * repository's notification flow from the Koin scope, keeps FriendJoinedSpace events and wraps
 * each event's account id in an item that shows the friend's display name with the short timeout.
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

internal class FriendJoinedSpaceViewModelImpl(
    override val scope: Scope,
    private val accountId: AccountId,
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.FriendJoinedSpaceViewModel {

    /**
     * Looked up once per item through profileViewModelHelper for this friend's account.
     */
    override val displayName: Flow<String> = profileViewModelHelper.forAccountId(accountId).displayName
    /**
     * Typed Nothing?, so this item's pushId can only be null.
     */
    override val pushId: Nothing? = null
    override val timeout = NotificationTimeout.SHORT

    override fun equals(other: Any?): Boolean {
        // Only the account id counts, so two items for the same friend compare equal even if built
        // from different scopes.
        return other is FriendJoinedSpaceViewModelImpl && accountId == other.accountId
    }

    override fun hashCode() = super.hashCode()

    override val profileIds = listOf(accountId)

    companion object {
        // Turns every FriendJoinedSpace event from the repository into a notification item.
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> =
            scope
                .get<InAppNotificationRepository>()
                .notifications
                .filter { it is InAppNotificationEvent.FriendJoinedSpace }
                .map {
                    // The cast succeeds because the filter above passes only FriendJoinedSpace
                    // events.
                    FriendJoinedSpaceViewModelImpl(
                        scope,
                        (it as InAppNotificationEvent.FriendJoinedSpace).accountId
                    )
                }
                .filterNotNull()
    }
}
