/*
 * Lists the targets a navigation can end at, each subclass carrying only the identifiers that
 * target needs; matching is exhaustive.
 */
package live.bunch.model

import live.bunch.model.clubs.ClubInvitationToken
import live.bunch.model.friend.FriendCreationToken

sealed class FinalDestination {

    /**
     * Here gameKey is nullable, unlike in AuthenticateSdk, so a space destination may have no
     * game.
     */
    data class SpaceDestination(val shareCode: ShareCode, val gameKey: GameKey?) : FinalDestination()
    data class UserProfileDestination(val accountId: AccountId) : FinalDestination()
    data class ContactInvitationDestination(val token: FriendCreationToken): FinalDestination()
    data class ClubDestination(val token: ClubInvitationToken): FinalDestination()
    data class AuthenticateSdk(val gameSessionId: GameSessionId, val gameKey: GameKey): FinalDestination()

    /**
     * An empty companion lets extension functions be declared on FinalDestination itself.
     */
    companion object
}
