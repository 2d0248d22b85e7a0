/*
 * Defines the contract between the invite-friends modal and its view model. The game header, the
 * search term and the section list reach the screen as flows, and search focus and text changes
 * come back through the two callbacks. Sections come in four kinds: zero state, share link, search
 * results and no results. Each kind narrows its items to its own item type, and both sections and
 * items implement Diffable.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.Flow
import live.bunch.model.Presence
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel

interface InviteFriendsModalViewModel {

    val gameTitle: Flow<String?>

    val gameIconUrl: Flow<URL?>

    val searchTerm: Flow<String>

    val sections: Flow<List<SectionViewModel>>

    fun onSearchFocusChanged(hasFocus: Boolean)

    fun onSearchTermChanged(searchTerm: String)

    /**
     * The only way to open the modal through this navigator, and it takes no arguments.
     */
    interface Navigator {

        fun navigateToInviteFriendsModal()
    }

    /**
     * Fixes the item type to Any, which each section interface below narrows by overriding items.
     */
    interface SectionViewModel : ListSectionViewModel<Any>, Diffable

    interface ZeroStateSectionViewModel : SectionViewModel {

        override val items: Flow<List<ZeroStateItemViewModel>>

        interface ZeroStateItemViewModel : ItemViewModel {

            fun onShareSpaceLinkTapped()
        }
    }

    interface ShareSectionViewModel : SectionViewModel {

        override val items: Flow<List<ShareSpaceLinkItemViewModel>>

        interface ShareSpaceLinkItemViewModel : ItemViewModel {

            fun onItemTapped()
        }
    }

    interface SearchResultsSectionViewModel : SectionViewModel {

        override val items: Flow<List<SearchResultItemViewModel>>

        interface SearchResultItemViewModel : ItemViewModel {

            val displayName: Flow<String>

            val profilePicture: Flow<ProfilePicture>

            val gameName: Flow<String>

            val gameIconUrl: Flow<URL?>

            val presence: Flow<Presence>

            val lastSeen: Flow<Timestamp?>

            val unreadMessageCount: Flow<Int>

            val isNewFriend: Flow<Boolean>

            val isActionButtonEnabled: Flow<Boolean>

            val isActionButtonLoading: Flow<Boolean>

            val isRoomLocked: Flow<Boolean>

            fun onWaveTapped()

            fun onProfileTapped()
        }
    }

    interface NoResultsSectionViewModel : SectionViewModel {

        override val items: Flow<List<NoResultsItemViewModel>>

        interface NoResultsItemViewModel : ItemViewModel {

            // A separate flow from the modal's own searchTerm.
            val searchTerm: Flow<String>

            fun onAddFriendsTapped()
        }
    }

    /**
     * The base for every item type in these sections; it adds nothing to Diffable.
     */
    interface ItemViewModel : Diffable
}
