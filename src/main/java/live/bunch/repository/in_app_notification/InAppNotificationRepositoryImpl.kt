/*
 * Turns selected push notifications into in-app events and publishes them on a shared flow.
 * Identity callbacks keep the current account, which is used to skip party-lock notices made by
 * that same account. Pushes and direct send calls both go through send, which emits only while
 * processing is on. Once stopProcessingNotifications is called, every later event is dropped.
 */
package live.bunch.repository.in_app_notification

import kotlinx.coroutines.flow.MutableSharedFlow

import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.PushNotification
import live.bunch.repository.IdentityListener
import live.bunch.repository.push.PushNotificationListener

class InAppNotificationRepositoryImpl :
    InAppNotificationRepository,
    InAppNotificationHandler,
    PushNotificationListener,
    IdentityListener {

    /**
     * Built with no replay or buffer, so emit suspends until every current subscriber takes the
     * event, and events emitted with no subscriber are lost.
     */
    override val notifications: MutableSharedFlow<InAppNotificationEvent> = MutableSharedFlow()

    /**
     * Stays null until onIdentityChanged first sets it, and is replaced on each later call.
     */
    private var accountId: AccountId? = null

    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        this.accountId = accountId
    }

    override suspend fun send(event: InAppNotificationEvent) {
        if (isProcessingNotifications) {
            notifications.emit(event)
        }
    }

    override suspend fun onPushNotificationReceived(notification: PushNotification) {
        // The when is an expression with no else branch, so each PushNotification type must be
        // listed here; null means no in-app event is produced.
        val event: InAppNotificationEvent? = when (notification) {
            is PushNotification.FriendRequestReceived -> {
                InAppNotificationEvent.FriendRequestReceived(
                    pushId = notification.id,
                    requestorId = notification.accountId
                )
            }

            is PushNotification.PartyLocked -> {
                // No notification for a lock made by the current account.
                if (notification.accountId != accountId) {
                    InAppNotificationEvent.PartyLocked(
                        pushId = notification.id,
                        lockerId = notification.accountId,
                        partyId = notification.partyId,
                    )
                } else null
            }

            is PushNotification.FriendCameOnline -> {
                InAppNotificationEvent.FriendCameOnline(notification.accountId)
            }

            is PushNotification.ActivityInClub,
            is PushNotification.ClubRoleChanged,
            is PushNotification.InvitedToClub,
            is PushNotification.FriendRequestAccepted,
            is PushNotification.InvitedToParty,
            is PushNotification.InvitedToSpaceInstance,
            is PushNotification.PartyJoined,
            is PushNotification.PartyKnockAccepted,
            is PushNotification.PartyKnocked,
            is PushNotification.FriendJoinedSpaceInstance,
            is PushNotification.JoinedSpaceInstanceWithFriends,
            is PushNotification.RemovedFromSpaceInstance,
            is PushNotification.ChatMessageReceived,
            is PushNotification.GroupChatMessageReceived,
            is PushNotification.ClubChatMessageReceived -> null

            is PushNotification.UploadedProspectMatched -> null
            is PushNotification.NewProspectMatched -> null
        }

        if (event == null) return

        send(event)
    }

    /**
     * Starts true; stopProcessingNotifications only turns it off, and nothing here turns it back
     * on.
     */
    private var isProcessingNotifications: Boolean = true
    override fun stopProcessingNotifications() {
        this.isProcessingNotifications = false
    }
}
