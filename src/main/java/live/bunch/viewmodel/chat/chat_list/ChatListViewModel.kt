/*
 * Declares the contract for the chat list screen. The screen has a search term, a flow of sections
 * and a flag for showing chat creation. Each section emits a flow of items, which can be direct,
 * group, club or invite-friends entries. Each item exposes its display data as flows, plus tap
 * callbacks. A Navigator opens the list.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.Flow
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.chat.ChatMessageDeliveryStatus
import live.bunch.model.clubs.ClubIcon
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel
import live.bunch.viewmodel.profile.DiffableProfilePicture

interface ChatListViewModel {
    val searchTerm: Flow<String>
    val sections: Flow<List<ChatListSectionViewModel>>
    val isCreateChatVisible: Flow<Boolean>

    fun onNewChatTapped()
    /**
     * Receives the user's edits, which are paired with the searchTerm flow above.
     */
    fun onSearchTermChanged(searchTerm: String)

    interface DirectChatItemViewModel : ChatListItemViewModel {
        val profilePicture: Flow<ProfilePicture>
        val displayName: Flow<String>
        val mostRecentMessage: Flow<String>
        val mostRecentMessageTimestamp: Flow<Timestamp>
        val unreadMessageCount: Flow<Int>
        val deliveryStatus: Flow<ChatMessageDeliveryStatus>

        fun onItemTapped()
        fun onProfileTapped()
    }

    /**
     * Group and club entries show several pictures or an icon, and their last message carries an
     * optional author. Direct entries use a plain string instead.
     */
    interface GroupChatItemViewModel : ChatListItemViewModel {
        val profilePictures: Flow<List<DiffableProfilePicture>>
        val displayName: Flow<String>
        val mostRecentMessage: Flow<RecentMessage>
        val mostRecentMessageTimestamp: Flow<Timestamp>
        val unreadMessageCount: Flow<Int>
        val deliveryStatus: Flow<ChatMessageDeliveryStatus>

        fun onItemTapped()
        fun onProfileTapped()

        /**
         * The author is nullable, so a message can be shown without an author label.
         */
        class RecentMessage(
            val author: String?,
            val content: String
        )
    }

    interface ClubChatItemViewModel : ChatListItemViewModel {
        val clubIcon: Flow<ClubIcon>
        val clubName: Flow<String>
        val mostRecentMessage: Flow<RecentMessage>
        val mostRecentMessageTimestamp: Flow<Timestamp>
        val unreadMessageCount: Flow<Int>
        val deliveryStatus: Flow<ChatMessageDeliveryStatus>

        fun onItemTapped()
        fun onProfileTapped()

        class RecentMessage(
            val author: String?,
            val content: String
        )
    }

    interface InviteFriendsItemViewModel : ChatListItemViewModel {
        fun onAddFriendsTapped()
    }

    /**
     * A shared Diffable marker, so that all item kinds can sit in one section list.
     */
    interface ChatListItemViewModel : Diffable

    interface InviteFriendsSectionViewModel : ChatListSectionViewModel {
        override val items: Flow<List<ChatListItemViewModel>>
    }

    /**
     * Sections are Diffable too, so the section list can be compared as well as each section's
     * items.
     */
    interface ChatListSectionViewModel : ListSectionViewModel<ChatListItemViewModel>, Diffable

    interface ChatsSectionViewModel : ChatListSectionViewModel {
        override val items: Flow<List<ChatListItemViewModel>>
    }

    interface Navigator {
        /**
         * The default is false, which opens the plain list. Passing true also asks for group
         * creation to open.
         */
        fun navigateToChatList(openGroupCreation: Boolean = false)
    }
}
