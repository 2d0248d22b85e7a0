/*
 * Checks RestoreContext.shouldRestoreSpace. A context with all six flags true and no push, share
 * code or club token restores when nothing is passed in. Turning one flag off prevents the
 * restore, and so does a passed-in context carrying a push notification, a deep-link share code or
 * a club invitation token.
 */
package live.bunch.managers.restore

import live.bunch.model.ShareCode
import live.bunch.model.clubs.ClubInvitationToken
import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RestoreContextTest {
    /**
     * Six true flags followed by no push context, no deep-link share code and no club invitation
     * token.
     */
    private val ready = RestoreContext(true, true, true, true, true, true, null, null, null)

    @Test
    fun restoresOnlyWhenEveryConditionHolds() {
        assertTrue(ready.shouldRestoreSpace(null))
        assertFalse(ready.copy(isUserLoggedIn = false).shouldRestoreSpace(null))
        assertFalse(ready.copy(isDeepLinkIntentProcessed = false).shouldRestoreSpace(null))
    }

    @Test
    fun aDismissedPushOrDeepLinkBlocksTheRestore() {
        // Any invitation type serves; only the presence of a push context matters here.
        val push = PushNotificationContext(inviteType = InvitationExpiredErrorViewModel.InvitationType.values().first())
        assertFalse(ready.shouldRestoreSpace(ready.copy(pushNotificationContext = push)))
        assertFalse(ready.shouldRestoreSpace(ready.copy(deepLinkShareCode = ShareCode.PartyCode("abc"))))
        assertFalse(ready.shouldRestoreSpace(ready.copy(clubInvitationToken = ClubInvitationToken("t"))))
    }
}
