/*
 * Turns friend-came-online events from the notification repository into notification items, and
 * drops repeats for the same friend within a 15-minute window. The companion's emitter makes one
 * ExpirableActionHub per call, so only items from the same returned flow share that throttling
 * state. Each item reads the friend's name and picture from their profile. Tapping invite sends a
 * space invite to that friend on an async executor.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transform

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.ProfilePicture
import live.bunch.network.requireSuccess
import live.bunch.platform.TimestampProvider
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.repository.utils.ExpirableActionHub
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceInviter

import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class FriendCameOnlineImpl(
    override val scope: Scope,
    private val friendId: AccountId,
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.FriendCameOnlineViewModel {
    companion object {
        private val FRIEND_ONLINE_MIN_INTERVAL: Duration = 15.toDuration(DurationUnit.MINUTES)

        // Shows a friend-online notification at most once per friend within FRIEND_ONLINE_MIN_INTERVAL.
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            val timestampProvider: TimestampProvider = scope.get()
            val expirableActionHub = ExpirableActionHub<AccountId>(timestampProvider)

            val notificationRepository: InAppNotificationRepository = scope.get()

            return notificationRepository
                .notifications
                .filterIsInstance<InAppNotificationEvent.FriendCameOnline>()
                .transform { event ->
                    val friendId = event.friendId
                    // first() takes the hub's current answer once per event, so the transform
                    // never stays subscribed to the hub.
                    val wasItDisplayedRecently = expirableActionHub.wasActionPerformedRecently(
                        key = friendId,
                        timeout = FRIEND_ONLINE_MIN_INTERVAL
                    ).first()

                    // A null result is removed by the filterNotNull below, so suppressed events
                    // produce no item at all.
                    val result = if (wasItDisplayedRecently) {
                        null
                    } else {
                        // The friend is marked only when an item is actually created, so
                        // suppressed events do not extend the window.
                        expirableActionHub.markActionPerformed(friendId)
                        FriendCameOnlineImpl(
                            scope = scope,
                            friendId = friendId,
                        )
                    }

                    emit(result)
                }
                .filterNotNull()
        }
    }

    private val spaceInstanceInviter: SpaceInstanceInviter by inject()

    /**
     * displayName and profilePicture both come from this single profile for friendId.
     */
    private val profile = profileViewModelHelper.forAccountId(friendId)

    /**
     * Invite calls run on this executor with the default fallback error handler instead of on the
     * caller.
     */
    private val invite = asyncExecutorProvider.newExecutor(
        label = "Invite",
        errorHandler = fallbackToDefaultErrorHandler(),
    )

    override val displayName: Flow<String> = profile.displayName

    override val profilePicture: Flow<ProfilePicture> = profile.profilePicture

    override val timeout: Duration = NotificationTimeout.LONG

    override val profileIds: List<AccountId> = listOf(friendId)

    override val pushId: Nothing? = null

    override fun onInviteTapped() {
        // onActionButtonTapped runs before the invite request, and the invite's result is checked
        // with requireSuccess inside the executor.
        invite.executeAsync {
            onActionButtonTapped()
            spaceInstanceInviter.invite(friendId).requireSuccess()
        }
    }

    override fun equals(other: Any?): Boolean {
        // Items compare equal by friendId alone, whatever scope they were built with.
        return other is FriendCameOnlineImpl && friendId == other.friendId
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
