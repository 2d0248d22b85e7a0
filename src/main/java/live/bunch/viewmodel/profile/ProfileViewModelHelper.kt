/*
 * Defines how profile screens get data about a user. A controller can be obtained for any account
 * or for the current user. Each controller exposes the user's presence, location, party, game,
 * picture and status details as separate flows. A separate helper turns an optional URL into a
 * ProfilePicture.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.PartyDetails
import live.bunch.model.Presence
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.space.SpaceLocation
import live.bunch.viewmodel.party.JoinActionType

interface ProfileViewModelHelper {

    /**
     * Accepts a null account id and still returns a controller.
     */
    fun forAccountId(accountId: AccountId?): UserController

    val currentUser: UserController

    /**
     * Takes a nullable URL and always returns a ProfilePicture.
     */
    fun profilePictureFromUrl(url: URL?): ProfilePicture

    interface UserController {

        val presence: Flow<Presence>

        val actionType: Flow<JoinActionType>

        val location: Flow<SpaceLocation>

        val accountId: Flow<AccountId>

        val displayName: Flow<String>

        val username: Flow<String>

        val profilePicture: Flow<ProfilePicture>

        val gameIconUrl: Flow<URL>

        val gameName: Flow<String>

        val partyDetails: Flow<PartyDetails>

        val lastSeen: Flow<Timestamp>

        val isNewFriend: Flow<Boolean>

        val isRoomLocked: Flow<Boolean>

        val diffableProfilePicture: Flow<DiffableProfilePicture>
    }
}
