/*
 * Defines, as interfaces only, the state and actions of a club details screen. The screen exposes
 * its sections, member counts and share-button visibility as flows, and takes taps on settings and
 * share. Each section is a diffable list of items: two collapsable member sections and one club
 * chat section. Items are user rows, club chat rows or invite rows, each pairing observable fields
 * with tap handlers. Navigator opens another club's details.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import live.bunch.model.Presence
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.chat.ChatMessageDeliveryStatus
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.clubs.ClubId
import live.bunch.model.space.SpaceLocation
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel

interface ClubDetailsViewModel : CommonClubDetails {
    fun onSettingsTapped()

    fun onShareLinkTapped()

    /**
     * Nullable, so collectors must handle a null emission as well as an empty list.
     */
    val sections: Flow<List<SectionViewModel>?>
    val totalMemberCount: Flow<Int?>
    val activeCount: Flow<Int?>
    val inactiveCount: Flow<Int?>
    val isShareButtonVisible: Flow<Boolean>

    interface HereNowSectionViewModel : SectionViewModel,
        CollapsableListSectionViewModel<ItemViewModel>

    interface NotHereSectionViewModel : SectionViewModel,
        CollapsableListSectionViewModel<ItemViewModel>

    interface ClubChatSectionViewModel : SectionViewModel

    /**
     * Every section interface here extends this one, so all sections can be compared between
     * emissions through Diffable.
     */
    interface SectionViewModel : ListSectionViewModel<ItemViewModel>, Diffable

    /**
     * Base for the three row kinds below, which add their own fields and taps.
     */
    interface ItemViewModel : Diffable

    interface InviteNewMembersItemViewModel : ItemViewModel {

        fun onInviteNewMembersTapped()
    }

    interface Navigator {

        fun navigateToClubDetails(clubId: ClubId)
    }

    interface UserItemViewModel : ItemViewModel {

        val profilePicture: Flow<ProfilePicture?>
        val displayName: Flow<String?>
        val lastSeen: Flow<Timestamp?>
        val presence: Flow<Presence?>
        val location: Flow<SpaceLocation?>
        val gameName: Flow<String?>
        val gameIconUrl: Flow<URL?>
        val unreadMessageCount: Flow<Int?>
        /**
         * Collectors must handle both NONE and a null emission, since the flow is nullable.
         */
        val actionType: Flow<ActionType?>
        val isThreeDotButtonVisible: Flow<Boolean>
        val isCurrentUser: Flow<Boolean?>
        val isNewFriend: Flow<Boolean>
        val isActionButtonVisible: Flow<Boolean>
        val isActionButtonEnabled: Flow<Boolean>
        val isActionButtonLoading: Flow<Boolean>
        val isRoomLocked: Flow<Boolean?>
        val isOwner: Flow<Boolean?>
        val isLoading: Flow<Boolean?>
        val isPresenceVisible: Flow<Boolean?>

        fun onItemTapped()

        fun onJoinTapped()

        fun onKnockTapped()

        fun onWaveTapped()

        fun onThreeDotButtonTapped()

        enum class ActionType {

            KNOCK,
            JOIN,
            WAVE,
            IN_SAME_PARTY,
            NONE,
        }
    }

    interface ClubChatItemViewModel : ItemViewModel {

        val clubIcon: Flow<ClubIcon>

        /**
         * Reuses the RecentMessage type from the chat list's club chat item, so a change there
         * also changes this contract.
         */
        val mostRecentMessage: Flow<ChatListViewModel.ClubChatItemViewModel.RecentMessage?>

        val mostRecentMessageTimestamp: Flow<Timestamp?>

        val deliveryStatus: Flow<ChatMessageDeliveryStatus?>

        val unreadMessageCount: Flow<Int?>

        fun onItemTapped()

        fun onProfileTapped()
    }
}
