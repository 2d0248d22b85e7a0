/*
 * Snapshot of app, session and intent state used to decide on restoring a space; the six flags are
 * private and read only by shouldRestoreSpace.
 */
package live.bunch.managers.restore

import live.bunch.model.ShareCode
import live.bunch.model.clubs.ClubInvitationToken

@Suppress("LongParameterList")
data class RestoreContext(
    private val isPushNotificationIntentProcessed: Boolean,
    private val isDeepLinkIntentProcessed: Boolean,
    private val isAppActive: Boolean,
    private val isSessionConnected: Boolean,
    private val isUserLoggedIn: Boolean,
    private val hasUserCompletedOnboarding: Boolean,
    val pushNotificationContext: PushNotificationContext?,
    val deepLinkShareCode: ShareCode?,
    val clubInvitationToken: ClubInvitationToken?,
) {
    /**
     * True only when both intents are processed, the app is active, the session is connected and
     * the user is logged in and onboarded, with no pending target cleared since previousContext; a
     * null previousContext counts as no dismissal. Example: a previous share code and none now
     * gives false even if every flag holds.
     */
    fun shouldRestoreSpace(previousContext: RestoreContext?): Boolean {
        val dismissedPushNotification = previousContext?.pushNotificationContext != null && this.pushNotificationContext == null
        val dismissedSpaceDeepLink = previousContext?.deepLinkShareCode != null && this.deepLinkShareCode == null
        val dismissedClubDeepLink = previousContext?.clubInvitationToken != null && this.clubInvitationToken == null
        val processedPushNotification = this.isPushNotificationIntentProcessed
        val processedDeepLink = this.isDeepLinkIntentProcessed
        return processedPushNotification && processedDeepLink &&
            isAppActive &&
            isSessionConnected &&
            isUserLoggedIn &&
            hasUserCompletedOnboarding &&
            !dismissedPushNotification &&
            !dismissedSpaceDeepLink &&
            !dismissedClubDeepLink
    }
}
