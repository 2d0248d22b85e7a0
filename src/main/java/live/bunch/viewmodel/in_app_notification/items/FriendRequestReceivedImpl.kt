/*
 * Turns friend-request events from the in-app notification repository into notification items that
 * show the requester's profile picture and display name. Each item shows for the long timeout and
 * lists the requester as its only profile id. Tapping accept runs the acceptance on a named async
 * executor. Items compare equal by push id and requester.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.ProfilePicture
import live.bunch.model.PushNotificationId
import live.bunch.network.requireSuccess
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import org.koin.core.scope.Scope

class FriendRequestReceivedImpl(
    override val scope: Scope,
    override val pushId: PushNotificationId,
    private val requestorId: AccountId
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.FriendRequestReceivedViewModel {

    companion object {
        /**
         * Builds one new item for each matching event on the repository's notifications flow, and
         * each item gets the given scope.
         */
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            return scope.get<InAppNotificationRepository>()
                .notifications
                .filter { it is InAppNotificationEvent.FriendRequestReceived }
                .map {
                    // The filter above passes only FriendRequestReceived events, so this cast
                    // always matches.
                    it as InAppNotificationEvent.FriendRequestReceived
                    FriendRequestReceivedImpl(
                        scope,
                        it.pushId,
                        it.requestorId
                    )
                }
                .filterNotNull()
        }
    }

    /**
     * Supplies the requester's picture and display name, and the two flows below pass them on
     * unchanged.
     */
    private val profile =
        profileViewModelHelper
            .forAccountId(requestorId)

    /**
     * Errors thrown by the accept action go to the default error handler.
     */
    private val accept =
        asyncExecutorProvider.newExecutor("AcceptRequest", fallbackToDefaultErrorHandler())

    override val profilePicture: Flow<ProfilePicture> =
        profile.profilePicture

    override val displayName: Flow<String> =
        profile.displayName

    override val timeout = NotificationTimeout.LONG
    override val profileIds = listOf(requestorId)

    override fun onAcceptTapped() {
        accept.executeAsync {
            // Reports the tap before the network call, so it is reported even if accepting the
            // request fails.
            onActionButtonTapped()

            friendsRepository
                .acceptFriendRequest(requestorId)
                .requireSuccess()
        }
    }

    /**
     * Two separate instances for the same push and requester compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is FriendRequestReceivedImpl -> other.pushId == pushId && other.requestorId == requestorId
            else -> false
        }
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
