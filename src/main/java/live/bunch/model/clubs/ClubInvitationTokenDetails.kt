/*
 * Links an invitation token to its inviter, club and expiry timestamp.
 */
package live.bunch.model.clubs

import live.bunch.model.AccountId
import live.bunch.model.Timestamp

data class ClubInvitationTokenDetails(
    val inviter: AccountId,
    val clubId: ClubId,
    val token: ClubInvitationToken,
    val tokenExpiry: Timestamp
)
