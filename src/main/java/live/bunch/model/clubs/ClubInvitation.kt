/*
 * Records one account inviting another account into a given club.
 */
package live.bunch.model.clubs

import live.bunch.model.AccountId

data class ClubInvitation(
    val clubId: ClubId,
    val invitee: AccountId,
    val inviter: AccountId
)
