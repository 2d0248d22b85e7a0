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

/**
 * Supplies per-user data as flows, either for a given account or for the current user.
 */
interface ProfileViewModelHelper {

    /**
     * Returns a controller whose flows all describe the given account.
     */
    fun forAccountId(accountId: AccountId): UserController

    val currentUser: UserController

    fun profilePictureFromUrl(url: URL): ProfilePicture

    /**
     * Each property is a separate flow, so a screen subscribes only to the fields it shows.
     */
    interface UserController {

        fun getPresence(): Flow<Presence>

        fun getActionType(): Flow<JoinActionType>

        fun getLocation(): Flow<SpaceLocation>

        fun getAccountId(): Flow<AccountId>

        fun getDisplayName(): Flow<String>

        fun getUsername(): Flow<String>

        fun getProfilePicture(): Flow<ProfilePicture>

        fun getGameIconUrl(): Flow<URL>

        fun getGameName(): Flow<String>

        fun getPartyDetails(): Flow<PartyDetails>

        fun getLastSeen(): Flow<Timestamp>

        fun isNewFriend(): Flow<Boolean>

        fun isRoomLocked(): Flow<Boolean>

        fun getDiffableProfilePicture(): Flow<DiffableProfilePicture>
    }
}
