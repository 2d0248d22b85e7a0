/*
 * Declares the matched-friends screen as reactive flows: sections, the first matched name, the
 * match count and the add-friend button state, plus two tap handlers and a Navigator. Sections
 * come in two sealed kinds, single-friend and multiple-friends, and both are Diffable list
 * sections. Only multiple-friends items carry a selection flag and an action tap.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import live.bunch.model.FriendProspectId
import live.bunch.model.ProfilePicture
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel
import live.bunch.viewmodel.navigation.NavigationResult

@Suppress("UNUSED")
interface MatchedFriendsViewModel {
    val sections: Flow<List<MatchedFriendsSectionViewModel>>
    val firstMatchedName: Flow<String>
    val numOfMatches: Flow<Int>
    val isAddFriendEnabled: Flow<Boolean>
    val isAddFriendLoading: Flow<Boolean>

    fun onAddFriendTapped()
    fun onMaybeLaterTapped()

    interface Navigator {
        suspend fun navigateToMatchedFriends(): NavigationResult<Unit>
    }

    /**
     * Narrows ListSectionViewModel to MatchedFriendsItemViewModel; each subtype narrows items
     * further by overriding it with its own item type.
     */
    sealed interface MatchedFriendsSectionViewModel :
        ListSectionViewModel<MatchedFriendsItemViewModel>,
        Diffable {
            val selections: Flow<List<FriendProspectId>>
        }

    sealed interface SingleFriendSectionViewModel : MatchedFriendsSectionViewModel, Diffable {
        override val items: Flow<List<SingleFriendItemViewModel>>

        sealed interface SingleFriendItemViewModel : MatchedFriendsItemViewModel {
            val contactsName: Flow<String>
            val displayName: Flow<String>
            val profilePicture: Flow<ProfilePicture>
        }
    }

    sealed interface MultipleFriendsSectionViewModel : MatchedFriendsSectionViewModel, Diffable {
        override val items: Flow<List<MultipleFriendsItemViewModel>>

        sealed interface MultipleFriendsItemViewModel : MatchedFriendsItemViewModel {
            val contactsName: Flow<String>
            val displayName: Flow<String>
            val profilePicture: Flow<ProfilePicture>
            val isSelected: Flow<Boolean>

            fun onActionTapped()
        }
    }

    sealed interface MatchedFriendsItemViewModel : Diffable
}
