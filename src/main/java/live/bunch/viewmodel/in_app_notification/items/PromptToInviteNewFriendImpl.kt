/*
 * Turns each PromptToInviteNewFriendToParty event from the notification repository into a
 * notification item that shows that friend's picture and name and invites them when tapped. The
 * companion's emitter does the mapping. Each item reads its profile data through
 * profileViewModelHelper and sends the invite on its own "Invite" executor.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.ProfilePicture
import live.bunch.network.requireSuccess
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceInviter

import org.koin.core.component.inject
import org.koin.core.scope.Scope

class PromptToInviteNewFriendImpl(
    override val scope: Scope,
    private val friendId: AccountId
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.PromptToInviteNewFriendToPartyViewModel {

    companion object {
        /**
         * Every matching event yields a fresh item, so the same friend can appear more than once
         * in the stream.
         */
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            return scope.get<InAppNotificationRepository>().notifications
                .filterIsInstance<InAppNotificationEvent.PromptToInviteNewFriendToParty>()
                .map { PromptToInviteNewFriendImpl(scope, it.friendId) }
        }
    }

    private val spaceInstanceInviter: SpaceInstanceInviter by inject()
    private val profile = profileViewModelHelper.forAccountId(friendId)
    private val invite = asyncExecutorProvider.newExecutor("Invite", fallbackToDefaultErrorHandler())

    /**
     * The item is not tied to a push, so pushId is always null.
     */
    override val pushId: Nothing? get() = null
    override val profilePicture: Flow<ProfilePicture> = profile.profilePicture
    override val displayName: Flow<String> = profile.displayName

    override val timeout = NotificationTimeout.LONG
    override val profileIds: List<AccountId> = listOf(friendId)

    /**
     * Two items are equal when they target the same friendId, whatever their scope.
     */
    override fun equals(other: Any?) = other is PromptToInviteNewFriendImpl &&
            friendId == other.friendId

    override fun hashCode() = super.hashCode()

    override fun onInviteTapped() {
        // onActionButtonTapped runs inside the same asynchronous task, before the invite request
        // is sent.
        invite.executeAsync {
            onActionButtonTapped()
            spaceInstanceInviter.invite(friendId).requireSuccess()
        }
    }
}
