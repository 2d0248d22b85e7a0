/*
 * Turns the search helper's stream of suggested-friend account ids into a section of party item
 * view models, one per id, and shows the section only while that list is non-empty. Every emission
 * builds fresh item objects that share this section's repositories, navigator, scope, executor
 * provider and haptic producer. Visibility is derived from the same items mapping.
 */
package live.bunch.viewmodel.party.modules.my_party.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.modules.my_party.items.SuggestedFriendsPartyItemViewModelImpl
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.search.UserSearchViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel

class SearchSuggestedFriendsSectionViewModelImpl(
    private val userSearchViewModelHelper: UserSearchViewModelHelper,
    private val userProfileRepository: UserProfileRepository,
    private val friendsRepository: FriendsRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val scope: CoroutineScope,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val hapticFeedbackProducer: HapticFeedbackProducer
):
    CollapsableListSectionViewModel<MyPartyModuleViewModel.MyPartyItemViewModel>,
    MyPartyModuleViewModel.SuggestedFriendsSectionViewModel{

    /**
     * Constant key, so this section keeps one identity across list diffs.
     */
    override val diffableKey = DiffableKey("suggestedFriendsSection")

    /**
     * A getter, so each access returns a new mapped flow; an emission of three ids yields three
     * new items, and an empty list yields none.
     */
    override val items: Flow<List<MyPartyModuleViewModel.MyPartyItemViewModel>>
        get() = userSearchViewModelHelper.suggestedFriendResults.map { suggestedFriend ->
            suggestedFriend.map(::createSuggestedFriendsPartyItemViewModel)
        }

    /**
     * Arguments follow the item constructor's order, where friendsRepository comes after scope
     * rather than in this class's field order.
     */
    private fun createSuggestedFriendsPartyItemViewModel(accountId: AccountId): MyPartyModuleViewModel.SuggestedFriendsPartyItemViewModel {
        return SuggestedFriendsPartyItemViewModelImpl(
            accountId,
            userProfileRepository,
            profileViewModelHelper,
            userProfileNavigator,
            scope,
            friendsRepository,
            asyncExecutorProvider,
            hapticFeedbackProducer
        )
    }

    /**
     * Collects its own copy of items, so item objects are built again here just to test emptiness.
     */
    override val isVisible: Flow<Boolean>
        get() = items.map { it.isNotEmpty() }
}
