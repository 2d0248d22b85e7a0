/*
 * Declares the contract for the friends and chat list screen: a top bar, a flow of sections, and
 * the search term and focus state with their two input callbacks. Every section is a list section
 * of items, and every section and item is Diffable. Because of this, rows and sections can be
 * matched across emissions. Most section interfaces narrow their items flow to one row type.
 * Chats, add contacts and search friends keep the general item type so they can mix row kinds.
 * Many row interfaces only join ItemViewModel to a shared common contract.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow

import live.bunch.viewmodel.contacts_matching.common.CommonAddLocalContactViewModel
import live.bunch.viewmodel.contacts_matching.common.CommonAddMatchedContactViewModel
import live.bunch.viewmodel.contacts_matching.common.CommonContactsPermissionRequiredItemViewModel
import live.bunch.viewmodel.friends.common.CommonSuggestedFriendViewModel
import live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.chat.ChatMessageDeliveryStatus as DeliveryStatus
import live.bunch.model.clubs.ClubIcon
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.common.CommonSeeMoreViewModel
import live.bunch.viewmodel.party.JoinActionType
import live.bunch.viewmodel.party.TopBarViewModel
import live.bunch.viewmodel.presence.PresenceViewModel
import live.bunch.viewmodel.profile.DiffableProfilePicture

interface FriendsAndChatListViewModel {

    val topBar: TopBarViewModel

    /**
     * Each emission carries the whole list of sections, not a change to it.
     */
    val sections: Flow<List<SectionViewModel>>

    val searchTerm: Flow<String>

    val isSearchFocused: Flow<Boolean>

    /**
     * Input counterparts of the searchTerm and isSearchFocused flows above.
     */
    fun onSearchTermChanged(searchTerm: String)

    fun onSearchFocusChanged(isFocused: Boolean)

    /**
     * Diffable gives each section an identity, as FriendRequestsSectionViewModelImpl does with its
     * DiffableKey; isVisible lets the list collapse the sections it hides.
     */
    interface SectionViewModel : CollapsableListSectionViewModel<ItemViewModel>, Diffable

    interface ItemViewModel : Diffable

    interface FriendRequestsSectionViewModel : SectionViewModel {
        /**
         * FriendRequestsSectionViewModelImpl emits exactly one such row, wrapping the shared
         * pending-request count.
         */
        override val items: Flow<List<FriendRequestsItemViewModel>>
    }

    interface FriendRequestsItemViewModel : ItemViewModel {
        /**
         * In FriendRequestsSectionViewModelImpl this counts incoming requests newer than the last
         * banner dismissal.
         */
        val numPendingFriendRequests: Flow<Int>
        fun onDismissTapped()
        fun onItemTapped()
    }

    interface FriendItemViewModel : ItemViewModel {
        val actionType: Flow<JoinActionType>
        val displayName: Flow<String?>
        val presenceViewModel: PresenceViewModel
        val profilePicture: Flow<ProfilePicture>
        val statusText: Flow<String?>
        /**
         * Enabled and loading are separate flows, so the action button's availability and its
         * progress state are driven independently.
         */
        val isActionButtonEnabled: Flow<Boolean>
        val isActionButtonLoading: Flow<Boolean>
        val isStatusTextVisible: Flow<Boolean>
        fun onItemTapped()
        fun onProfileTapped()
        fun onJoinTapped()
        fun onKnockTapped()
        fun onWaveTapped()
    }

    interface ChatsSectionViewModel : SectionViewModel {
        /**
         * Kept as the general item type so direct, group and club chat rows can share one list.
         */
        override val items: Flow<List<ItemViewModel>>
        val isNewChatButtonVisible: Flow<Boolean>
        fun onNewChatTapped()
    }

    interface DirectChatItemViewModel : ItemViewModel {
        val deliveryStatus: Flow<DeliveryStatus?>
        val displayName: Flow<String?>
        /**
         * Plain text with no author, unlike the group and club rows, which nest their own
         * RecentMessage.
         */
        val mostRecentMessage: Flow<String?>
        val mostRecentMessageTimestamp: Flow<Timestamp?>
        val profilePicture: Flow<ProfilePicture?>
        val unreadMessageCount: Flow<Int>
        fun onItemTapped()
        fun onProfileTapped()
    }

    interface GroupChatItemViewModel : ItemViewModel {
        val deliveryStatus: Flow<DeliveryStatus?>
        val displayName: Flow<String?>
        val mostRecentMessage: Flow<RecentMessage?>
        val mostRecentMessageTimestamp: Flow<Timestamp?>
        val profilePictures: Flow<List<DiffableProfilePicture>>
        val unreadMessageCount: Flow<Int>
        fun onItemTapped()
        fun onProfileTapped()
        /**
         * The author may be null, while content is always present.
         */
        class RecentMessage(val author: String?, val content: String)
    }

    interface ClubChatItemViewModel : ItemViewModel {
        val clubIcon: Flow<ClubIcon?>
        val clubName: Flow<String?>
        val deliveryStatus: Flow<DeliveryStatus?>
        val mostRecentMessage: Flow<RecentMessage?>
        val mostRecentMessageTimestamp: Flow<Timestamp?>
        val unreadMessageCount: Flow<Int>
        fun onItemTapped()
        fun onProfileTapped()
        /**
         * Shaped like the group chat RecentMessage but a separate class, so the two are not
         * interchangeable.
         */
        class RecentMessage(val author: String?, val content: String)
    }

    interface GrantContactsPermissionSectionViewModel : SectionViewModel {
        override val items: Flow<List<GrantContactsPermissionItemViewModel>>
    }

    /**
     * Only joins the item contract to the shared contacts-permission contract, adding no members
     * of its own.
     */
    interface GrantContactsPermissionItemViewModel : ItemViewModel, CommonContactsPermissionRequiredItemViewModel

    interface AddContactsSectionViewModel : SectionViewModel {
        /**
         * The general item type lets matched-contact, local-contact and add-more-friends rows
         * appear together.
         */
        override val items: Flow<List<ItemViewModel>>
    }

    interface AddMatchedContactItemViewModel : ItemViewModel, CommonAddMatchedContactViewModel

    interface AddMoreFriendsItemViewModel : ItemViewModel {
        fun onAddMoreFriendsTapped()
    }

    interface SearchFriendsSectionViewModel : SectionViewModel {
        override val items: Flow<List<ItemViewModel>>
        fun onSeeAllTapped()
    }

    interface SeeMoreItemViewModel : ItemViewModel, CommonSeeMoreViewModel

    interface SuggestedFriendsSectionViewModel : SectionViewModel {
        override val items: Flow<List<SuggestedFriendItemViewModel>>
    }

    interface SuggestedFriendItemViewModel : ItemViewModel, CommonSuggestedFriendViewModel

    interface AddLocalContactItemViewModel : ItemViewModel, CommonAddLocalContactViewModel

    interface InviteFriendsSectionViewModel : SectionViewModel {
        override val items: Flow<List<InviteFriendsItemViewModel>>
    }

    interface InviteFriendsItemViewModel : ItemViewModel {
        fun onAddFriendsTapped()
    }

    interface InviteFromOtherAppsSectionViewModel : SectionViewModel {
        override val items: Flow<List<InviteFromOtherAppsCarouselItemViewModel>>
    }

    /**
     * The carousel is a single row that reuses the shared third-party sharing contract.
     */
    interface InviteFromOtherAppsCarouselItemViewModel :
        ItemViewModel,
        CommonThirdPartyAppsSharingCarouselViewModel

    interface NoResultsSectionViewModel : SectionViewModel {
        override val items: Flow<List<NoResultsItemViewModel>>
    }

    interface NoResultsItemViewModel : ItemViewModel {
        /**
         * Exposes the search term so the empty-results row can repeat what was searched.
         */
        val searchTerm: Flow<String>
        fun onAddByUsernameTapped()
        fun onShareInviteLinkTapped()
    }
}
