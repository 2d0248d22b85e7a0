/*
 * Builds the in-app notification item that prompts the user to invite friends to a party. The
 * companion's flow watches the notification repository and creates one item per matching event,
 * all sharing the caller's Koin scope. Each item has no push id and no profiles, and opens the
 * invite-friends modal when tapped.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout

import org.koin.core.component.inject
import org.koin.core.scope.Scope

class InviteFriendsToPartyViewModelImpl(override val scope: Scope) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.InviteFriendsToPartyViewModel {
    companion object {
        // Turns each invite-friends-to-party event into a fresh notification item.
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> =
            scope.get<InAppNotificationRepository>().notifications.filterIsInstance<InAppNotificationEvent.InviteFriendsToParty>().map {
                // The event's contents are ignored, so every item looks the same.
                InviteFriendsToPartyViewModelImpl(scope)
            }.filterNotNull()
    }

    /**
     * Resolved lazily, so the scope must supply a Navigator before the first tap.
     */
    private val navigator: InviteFriendsModalViewModel.Navigator by inject()

    override val timeout: Duration = NotificationTimeout.LONG

    /**
     * Declared as Nothing?, so null is the only possible value.
     */
    override val pushId: Nothing?
        get() = null
    override val profileIds: List<AccountId>
        get() = emptyList()

    /**
     * Any two instances compare equal, even when built from separate events.
     */
    override fun equals(other: Any?): Boolean = other is InviteFriendsToPartyViewModelImpl
    override fun hashCode(): Int = super.hashCode()

    override fun onInviteTapped() =
        navigator.navigateToInviteFriendsModal()
}
