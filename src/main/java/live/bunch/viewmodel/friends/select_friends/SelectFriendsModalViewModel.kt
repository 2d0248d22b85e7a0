/*
 * Contract for a friend-picking modal, exposing a flow of list sections and a flow of current
 * selections. Sections come in three kinds (friends, zero-items and no-results), each narrowing
 * the shared items flow to its own item type. Every section and item is Diffable.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.Flow
import live.bunch.model.ProfilePicture
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel

interface SelectFriendsModalViewModel {
    val sections: Flow<List<UserSectionViewModel>>
    val selectedFriends: Flow<List<SelectedFriendItemViewModel>>

    interface FriendsSectionViewModel : UserSectionViewModel, Diffable {
        // The narrower item type is a legal override because Flow's element type is declared
        // covariant.
        override val items: Flow<List<FriendItemViewModel>>

        interface FriendItemViewModel : UserItemViewModel {
            val username: Flow<String>

            val displayName: Flow<String>
            val profilePicture: Flow<ProfilePicture>

            val isSelected: Flow<Boolean>

            fun onItemTapped()
        }
    }

    interface ZeroItemsSectionViewModel : UserSectionViewModel, Diffable {
        override val items: Flow<List<ZeroStateItemViewModel>>

        interface ZeroStateItemViewModel : UserItemViewModel {
            fun onAddFriendsTapped()
        }
    }

    interface NoResultsSectionViewModel : UserSectionViewModel, Diffable {
        override val items: Flow<List<NoResultsItemViewModel>>

        interface NoResultsItemViewModel : UserItemViewModel {
            val searchTerm: Flow<String>
        }
    }

    interface UserItemViewModel : Diffable
    /**
     * This common base lets the sections flow hold all three section kinds in one list.
     */
    interface UserSectionViewModel : ListSectionViewModel<UserItemViewModel>, Diffable

    interface SelectedFriendItemViewModel : Diffable {
        val displayName: Flow<String>
        val profilePicture: Flow<ProfilePicture>

        fun onRemoveSelectionTapped()
    }
}
