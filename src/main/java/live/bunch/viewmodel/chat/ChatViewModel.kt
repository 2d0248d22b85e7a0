/*
 * Defines the chat screen: observable streams for the conversation id, the loading state and a
 * header, plus callbacks for the screen lifecycle and for taps on message avatars. The header is
 * one of three variants, for a single user, a group or a club, and each variant exposes its own
 * streams and tap handlers.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.Presence
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.chat.ChatCID
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.space.SpaceLocation
import live.bunch.viewmodel.party.JoinActionType
import live.bunch.viewmodel.profile.DiffableProfilePicture

interface ChatViewModel {

    /**
     * Has no members, so callers must check for one of the three sub-interfaces before they can
     * read any header data.
     */
    interface HeaderViewModel
    interface UserHeaderViewModel: HeaderViewModel {
        val actionType: Flow<JoinActionType>
        val displayName: Flow<String>
        val gameIconUrl: Flow<URL>
        val gameName: Flow<String>
        val lastSeen: Flow<Timestamp>
        val location: Flow<SpaceLocation>
        val presence: Flow<Presence>
        val profilePicture: Flow<ProfilePicture>
        val isActionButtonEnabled: Flow<Boolean>
        val isActionButtonLoading: Flow<Boolean>
        val isNewFriend: Flow<Boolean>
        val isRoomLocked: Flow<Boolean>

        fun onJoinTapped()
        fun onKnockTapped()
        fun onProfilePictureTapped()
        fun onSettingsTapped()
        fun onWaveTapped()
    }
    interface GroupHeaderViewModel: HeaderViewModel {
        val displayName: Flow<String>
        val memberCount: Flow<Int>
        val profilePictures: Flow<List<DiffableProfilePicture>>

        fun onHeaderTapped()
    }
    /**
     * Has a memberCount and an onHeaderTapped like the group header, but they are separate
     * declarations that share no parent except the empty marker.
     */
    interface ClubHeaderViewModel: HeaderViewModel {
        val clubIcon: Flow<ClubIcon>
        val clubName: Flow<String>
        val memberCount: Flow<Int>

        fun onHeaderTapped()
    }

    /**
     * Nullable, so collectors must handle a null conversation id.
     */
    val cid: Flow<ChatCID?>
    val header: HeaderViewModel
    val isLoading: Flow<Boolean>

    fun onMessageProfilePictureTapped(accountId: AccountId)
    fun onScreenViewed()
    fun onScreenExited()
}
