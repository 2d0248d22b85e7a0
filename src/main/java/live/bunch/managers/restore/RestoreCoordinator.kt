/*
 * Receives push and deep-link events; push and space links each have a matching processed call,
 * club links do not.
 */
package live.bunch.managers.restore

import live.bunch.model.ShareCode
import live.bunch.model.clubs.ClubInvitationToken

interface RestoreCoordinator {
    fun onPushNotificationOpened(pushNotificationContext: PushNotificationContext)
    fun onPushNotificationIntentProcessed()
    fun onSpaceDeepLinkReceived(shareCode: ShareCode)
    fun onDeepLinkIntentProcessed()

    fun onClubDeepLinkReceived(token: ClubInvitationToken)
}
