/*
 * Builds the in-app notification item that invites friends from outside the app, along with the
 * flow that creates it. The companion emitter takes the notifications from the repository in the
 * Koin scope, keeps only the invite events, turns each into a new instance of this class and
 * removes nulls. Tapping invite opens the add-friends modal.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

import live.bunch.model.AccountId
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout

import org.koin.core.component.inject
import org.koin.core.scope.Scope

class InviteExternalFriendsViewModelImpl(
    override val scope: Scope
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.InviteExternalFriendsViewModel {
    
    /**
     * Koin's inject is lazy, so the navigator is looked up in the scope only when the user first
     * taps invite.
     */
    private val navigator: AddFriendsModalViewModel.Navigator by inject()
    
    override val pushId: Nothing? = null
    
    override val timeout = NotificationTimeout.LONG
    
    override val profileIds: List<AccountId> = emptyList()
    
    override fun onInviteTapped() {
        navigator.navigateToAddFriendsModal()
    }
    
    /**
     * Any two instances are equal because the item carries no per-event data, so checks based on
     * equality cannot tell repeated invite events apart.
     */
    override fun equals(other: Any?): Boolean = other is InviteExternalFriendsViewModelImpl
    
    override fun hashCode(): Int = super.hashCode()
    
    companion object {
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            // The filter step is applied twice, once here and again in InviteItemFlow, which
            // checks the event type on its own.
            val notificationEvents = scope.get<InAppNotificationRepository>().notifications
            val inviteFriendsEvents = InviteExternalFriendsEventFlow(notificationEvents)
            return InviteItemFlow(
                upstream = inviteFriendsEvents,
                scope = scope
            ).filterNotNull()
        }
    }
}
