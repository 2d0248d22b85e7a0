/*
 * Models the four places a recognized deep link can lead: SDK authentication for a game session, a
 * space by share code with an optional game key, a user profile, or a club invitation.
 */
package live.bunch.managers.deep_links

import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.GameSessionId
import live.bunch.model.ShareCode
import live.bunch.model.clubs.ClubInvitationToken

sealed class FinalDestination {
    data class AuthenticateSdk(
        val gameSessionId: GameSessionId,
        val gameKey: GameKey,
    ) : FinalDestination()
    data class SpaceDestination(
        val shareCode: ShareCode,
        val gameKey: GameKey?,
    ) : FinalDestination()
    data class UserProfileDestination(
        val accountId: AccountId,
    ) : FinalDestination()
    data class ClubDestination(
        val token: ClubInvitationToken,
    ) : FinalDestination()

    companion object
}
