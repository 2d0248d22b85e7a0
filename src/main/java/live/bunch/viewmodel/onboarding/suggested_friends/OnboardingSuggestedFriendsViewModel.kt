/*
 * Defines the contract for the onboarding suggested-friends screen: searchable sections whose rows
 * are either contact-matched prospects or suggested friends, each of them selectable. The screen
 * observes flows and reports search edits and the continue tap.
 */
package live.bunch.viewmodel.onboarding.suggested_friends

import kotlinx.coroutines.flow.Flow

import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel

interface OnboardingSuggestedFriendsViewModel {
    /**
     * Shared row shape; both row kinds are Diffable so that lists can match rows across updates.
     */
    interface OnboardingSuggestedFriendsItemViewModel : Diffable {
        val profilePicture: Flow<*>
        val displayName: Flow<String>
        val isSelected: Flow<Boolean>

        fun onActionTapped()
    }

    interface SuggestedFriendsSectionViewModel :
        OnboardingSuggestedFriendsSectionViewModel,
        Diffable {
        override val items: Flow<List<OnboardingSuggestedFriendsItemViewModel>>

        interface FriendProspectItemViewModel :
            OnboardingSuggestedFriendsItemViewModel {
            val contactsName: Flow<String>
        }

        interface SuggestedFriendItemViewModel :
            OnboardingSuggestedFriendsItemViewModel {
            val mutualFriendName1: Flow<String?>
            val mutualFriendName2: Flow<String?>
            val numOfMutualFriends: Flow<Int>
        }
    }

    interface OnboardingSuggestedFriendsSectionViewModel :
        ListSectionViewModel<OnboardingSuggestedFriendsItemViewModel>,
        Diffable {
        val numOfMatchedFriends: Flow<Int>
        /**
         * Selections for the two row kinds are kept as separate lists, and their element type is
         * left open here.
         */
        val suggestedFriendSelections: Flow<List<*>>
        val friendProspectSelections: Flow<List<*>>
    }

    val numOfMatchedFriends: Flow<Int>
    val searchTerm: Flow<String>
    val sections: Flow<List<OnboardingSuggestedFriendsSectionViewModel>>
    val isContinueLoading: Flow<Boolean>

    fun onSearchTermChanged(searchTerm: String)
    fun onContinueTapped()

    /**
     * Used by other flows to open this screen, and it takes no arguments.
     */
    interface Navigator {
        fun navigateToOnboardingSuggestedFriends()
    }
}
