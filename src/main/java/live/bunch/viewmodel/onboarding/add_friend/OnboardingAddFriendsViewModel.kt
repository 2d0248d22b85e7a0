/*
 * Declares the contract for the onboarding add-friends screen. The top-level view model exposes
 * the search term, a list of sections, the selected-friend count and button states, and takes
 * search, skip and add-friend actions. There are two section kinds: a share-profile section of
 * carousel items, and an add-friends section whose rows are local contacts, invite entries or
 * friend prospects. Every section and row is Diffable, so list updates can match entries across
 * emissions.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.Flow
import live.bunch.model.Contact
import live.bunch.model.ProfilePicture
import live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel

interface OnboardingAddFriendsViewModel {

    interface Navigator {
        fun navigateToOnboardingAddFriends()
    }

    interface OnboardingAddFriendsSectionViewModel: ListSectionViewModel<OnboardingAddFriendsItemViewModel>, Diffable {
        /**
         * Each contact appears once; the sections replace the list on every change.
         */
        val contactSelections: Flow<List<Contact>>
    }

    interface ShareProfileSectionViewModel: OnboardingAddFriendsSectionViewModel {
        /**
         * Narrows the inherited items type so this section yields only share-profile rows.
         */
        override val items: Flow<List<ShareProfileItemViewModel>>

        interface ShareProfileItemViewModel: OnboardingAddFriendsItemViewModel, CommonThirdPartyAppsSharingCarouselViewModel
    }

    interface AddFriendsSectionViewModel: OnboardingAddFriendsSectionViewModel, Diffable {
        override val items: Flow<List<OnboardingAddFriendsItemViewModel>>

        interface LocalContactItemViewModel: OnboardingAddFriendsItemViewModel {
            val displayName: Flow<String>
            val bunchFriendCount: Flow<Int?>
            fun isSelected(): Flow<Boolean>

            fun onActionTapped()
        }

        interface InviteContactItemViewModel: OnboardingAddFriendsItemViewModel {
            val profilePicture: Flow<ProfilePicture?>
            val displayName: Flow<String>
            val bunchFriendCount: Flow<Int?>
            /**
             * Lets the row show a loading state on its action button while that action is in
             * progress.
             */
            fun isActionButtonLoading(): Flow<Boolean>

            fun onActionTapped()
        }

        interface FriendProspectItemViewModel: OnboardingAddFriendsItemViewModel {
            val profilePicture: Flow<ProfilePicture?>
            val displayName: Flow<String>
            /**
             * Nullable, so a row may have no contacts name to show.
             */
            val contactsName: Flow<String?>
            fun isSelected(): Flow<Boolean>

            fun onActionTapped()
        }
    }

    /**
     * Common base for every row type, so mixed kinds can share one items list.
     */
    interface OnboardingAddFriendsItemViewModel: Diffable

    val searchTerm: Flow<String>
    val sections: Flow<List<OnboardingAddFriendsSectionViewModel>>
    val numFriendsSelected: Flow<Int>

    fun isContinueEnabled(): Flow<Boolean>
    fun isAddFriendLoading(): Flow<Boolean>
    fun isContinueVisible(): Flow<Boolean>

    /**
     * Input side of searchTerm; callers push each edit here rather than setting the flow.
     */
    fun onSearchTermChanged(searchTerm: String)
    fun onSkipTapped()
    fun onAddFriendTapped()


}
