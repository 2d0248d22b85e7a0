/*
 * Defines what a suggested-friend row exposes: a name, a picture and a status line as nullable
 * flows, plus an add-friend view model and a tap handler.
 */
package live.bunch.viewmodel.friends.common

import kotlinx.coroutines.flow.Flow
import live.bunch.model.ProfilePicture
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel

interface CommonSuggestedFriendViewModel {
    val displayName: Flow<String?>
    val profilePicture: Flow<ProfilePicture?>
    val status: Flow<Status?>
    val addFriendViewModel: AddFriendsModalViewModel.AddFriendViewModel

    fun onProfileTapped()

    /**
     * Status is a sealed set, so a when over it can be exhaustive. The counts are stored apart
     * from the name lists, so they need not match the list sizes.
     */
    sealed class Status {
        data object PartiedTogether: Status()
        data class Username(val username: String): Status()
        data class MutualFriends(
            val mutualFriends: Int,
            val mutualFriendNames: List<String>,
        ): Status()
        data class MutualContacts(
            val mutualContacts: Int,
            val mutualContactNames: List<String>,
        ): Status()
    }
}
