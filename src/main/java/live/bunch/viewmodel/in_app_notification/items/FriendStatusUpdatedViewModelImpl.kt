/*
 * Turns friend status updates into in-app notification items. The companion emitter listens to the
 * repository's notification stream, keeps only friend-status events and wraps each one in a new
 * item. Each item shows the friend's picture and name from the profile helper, shows the status
 * message, and uses the long timeout. Tapping View runs on its own executor, whose loading state
 * backs isViewButtonLoading, and then opens the friend's status profile.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.status.AccountStatusUpdate
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.profile.statusprofile.ViewStatusProfileUserFlow

import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class FriendStatusUpdatedViewModelImpl(
    override val scope: Scope,
    private val friendId: AccountId,
    status: AccountStatusUpdate
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.FriendStatusUpdatedViewModel {

    override val pushId = null

    private val viewStatusProfileUserFlow: ViewStatusProfileUserFlow by inject()

    /**
     * Errors from the view action go to the default error handler, and the executor's isLoading
     * reports whether a tap is still in progress.
     */
    private val viewExecutor =
        asyncExecutorProvider.newExecutor("FriendStatusUpdated.View", fallbackToDefaultErrorHandler())

    override val timeout = NotificationTimeout.LONG

    override val profileIds = listOf(friendId)

    private val profile = profileViewModelHelper.forAccountId(friendId)

    override val profilePicture = profile.profilePicture

    override val displayName = profile.displayName

    /**
     * The message is read once at construction, so this flow emits a single value and never
     * updates.
     */
    override val status = flowOf(status.message)

    override fun isViewButtonLoading() = viewExecutor.isLoading

    override fun onViewTapped() {
        // onActionButtonTapped runs first, then navigation, both inside the same async task.
        viewExecutor.executeAsync {
            onActionButtonTapped()
            viewStatusProfileUserFlow.viewStatusProfile(friendId)
        }
    }

    companion object {
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            // Only friend status updates are turned into notification items
            val eventFlow = scope.get<InAppNotificationRepository>().notifications
                .filter { it is InAppNotificationEvent.FriendStatusUpdated }
            // The cast cannot fail because the filter above passes only FriendStatusUpdated
            // events, and every event yields a fresh item that shares the given scope.
            return eventFlow.map {
                val event = it as InAppNotificationEvent.FriendStatusUpdated
                FriendStatusUpdatedViewModelImpl(
                    scope,
                    event.friendId,
                    event.status,
                )
            }.filterNotNull()
        }
    }

}
