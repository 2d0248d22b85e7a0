/*
 * Declares the view-model contract for a party list screen. The top-level model exposes search
 * state, an unread-chat count and a flow of sections, and each section lists items of the item
 * types nested here. Every item and section type is Diffable, so the entries of each emitted list
 * can be compared with those of the one before. Screen input comes in through the on… callbacks,
 * and Navigator is a separate nested interface with a single navigation call.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow

import live.bunch.model.Presence
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.space.SpaceLocation
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel

interface MyPartyModuleViewModel {
    interface MyPartyItemViewModel : Diffable
    interface LoadingItemViewModel : MyPartyItemViewModel
    /**
     * A section is both a list section of party items and a Diffable entry itself, so the sections
     * list and each section's items can both be diffed.
     */
    interface MyPartySectionViewModel : ListSectionViewModel<MyPartyItemViewModel>, Diffable

    /* Item view models */
    interface PartyItemViewModel : MyPartyItemViewModel {
        /**
         * Participant rows get their own type under this item while keeping the
         * PartyItemParticipantViewModel contract.
         */
        interface ParticipantViewModel : PartyItemParticipantViewModel

        /**
         * The action type and the button flags are flows, so the join or knock button can change
         * kind, enablement or loading state while the item is shown.
         */
        val actionType: Flow<JoinActionType>
        val gameIconUrl: Flow<URL?>
        val gameName: Flow<String?>
        val location: Flow<SpaceLocation?>
        val participants: Flow<List<ParticipantViewModel>>
        val presence: Flow<Presence>
        val isActionButtonEnabled: Flow<Boolean>
        val isActionButtonLoading: Flow<Boolean>
        val isRoomLocked: Flow<Boolean>

        fun onJoinTapped()
        fun onKnockTapped()
        fun onPartyTapped()
        fun onProfileTapped()
    }

    interface SharePartyItemViewModel : MyPartyItemViewModel {
        val gameImageUrl: Flow<URL?>

        fun onItemTapped()
    }

    interface AddFriendsPartyItemViewModel : MyPartyItemViewModel {
        fun onAddFriendsTapped()
    }

    interface FriendItemViewModel : MyPartyItemViewModel {
        val actionType: Flow<JoinActionType>
        val displayName: Flow<String?>
        val gameIconUrl: Flow<URL?>
        val gameName: Flow<String?>
        val lastSeen: Flow<Timestamp?>
        val location: Flow<SpaceLocation?>
        val presence: Flow<Presence>
        val profilePicture: Flow<ProfilePicture>
        val unreadMessageCount: Flow<Int>
        val isActionButtonEnabled: Flow<Boolean>
        val isActionButtonLoading: Flow<Boolean>
        val isNewFriend: Flow<Boolean>
        val isRoomLocked: Flow<Boolean>

        fun onItemTapped()
        fun onJoinTapped()
        fun onKnockTapped()
        fun onProfileTapped()
        fun onWaveTapped()
    }

    interface InviteFriendsPartyItemViewModel : MyPartyItemViewModel {
        fun onAddFriendsTapped()
    }

    interface SuggestedFriendsPartyItemViewModel : MyPartyItemViewModel {
        val addFriendViewModel: PartyRoomViewModel.AddFriendViewModel
        val displayName: Flow<String>
        val profilePicture: Flow<ProfilePicture>
        val status: Flow<Status>

        fun onProfileTapped()

        /**
         * Status is a closed set of three subtitles, so a when over it needs no else branch.
         * MutualFriends carries a count, Username carries a string, and PartiedTogether carries
         * nothing.
         */
        sealed class Status {
            data class MutualFriends(val mutualFriends: Int) : Status()
            object PartiedTogether : Status()
            data class Username(val username: String) : Status()
        }
    }

    interface NoFriendResultsPartyItemViewModel : MyPartyItemViewModel {
        val searchTerm: Flow<String>

        fun onAddFriendsTapped()
    }

    interface UsersOnBunchPartyItemViewModel : MyPartyItemViewModel {
        val addFriendViewModel: PartyRoomViewModel.AddFriendViewModel
        val displayName: Flow<String>
        /**
         * This count is nullable, unlike the Int in the suggested-friends status, so a null here
         * stays distinct from zero.
         */
        val mutualFriends: Flow<Int?>
        val profilePicture: Flow<ProfilePicture>
        val username: Flow<String>

        fun onProfileTapped()
    }

    /* Section view models */
    interface OnlineFriendsSectionViewModel : MyPartySectionViewModel
    interface InviteFriendsSectionViewModel : MyPartySectionViewModel
    interface SuggestedFriendsSectionViewModel : MyPartySectionViewModel
    interface NoFriendResultsSectionViewModel : MyPartySectionViewModel
    interface UsersOnBunchSectionViewModel : MyPartySectionViewModel
    interface SearchFriendsSectionViewModel : MyPartySectionViewModel

    val isAddFriendsButtonSelected: Flow<Boolean>
    val searchTerm: Flow<String>
    /**
     * One list can mix any of the section subtypes declared above.
     */
    val sections: Flow<List<MyPartySectionViewModel>>
    val unreadChatsCount: Flow<Int>

    fun onAddFriendsTapped()
    fun onChatListTapped()
    /**
     * Focus and term changes arrive as separate calls, so each can be handled without the other.
     */
    fun onIsSearchFocusChanged(value: Boolean)
    fun onSearchTermChanged(searchTerm: String)

    /**
     * Navigator is kept as its own nested interface rather than as members of
     * MyPartyModuleViewModel.
     */
    interface Navigator {
        fun navigateToMyParty()
    }
}
