/*
 * Shows friend suggestions as a collapsible list section. The repository's suggestion stream is
 * trimmed and shared, then mapped into one item view model per account id. The section is visible
 * only while the search term is blank and at least one suggestion exists. Each item gets the same
 * repositories, helper, navigator, scope, executor provider and haptic producer that this section
 * was given.
 */
package live.bunch.viewmodel.friends.add_friends.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.AddFriendItemViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.SuggestedFriendsSectionViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel
import live.bunch.viewmodel.friends.add_friends.items.SuggestedFriendItemViewModelImpl
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel

class SuggestedFriendsSectionViewModelImpl(
    private val searchTerm: Flow<String>,
    private val userProfileRepository: UserProfileRepository,
    private val friendsRepository: FriendsRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val scope: CoroutineScope,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
) : SuggestedFriendsSectionViewModel, CollapsableListSectionViewModel<AddFriendItemViewModel> {
    /**
     * A fixed key that identifies this section when section lists are compared.
     */
    override val diffableKey = DiffableKey("SuggestedFriends")

    // Only the first five suggestions are kept.
    private val suggestedFriends: SharedFlow<List<AccountId>> by lazy {
        // WhileSubscribed collects the repository stream only while someone is collecting, and
        // replay = 1 hands the latest trimmed list to each late subscriber at once.
        friendsRepository
            .suggestedFriends
            .map { it.take(5) }
            .shareIn(scope = scope, started = SharingStarted.WhileSubscribed(), replay = 1)
    }

    /**
     * combine emits nothing until both the search term and the items have emitted once. For
     * example, a term of "  " with 3 items gives true, and "al" gives false.
     */
    override val isVisible: Flow<Boolean>
        get() = combine(searchTerm, items) { term, items ->
            term.isBlank() && items.isNotEmpty()
        }

    /**
     * Each access and each emission builds fresh item view models, so instances are never reused
     * across emissions or between isVisible and other collectors.
     */
    override val items: Flow<List<SuggestedFriendItemViewModel>>
        get() = suggestedFriends.map { friends ->
            friends.map { friend -> createSuggestedFriendItemViewModel(friend) }
        }

    private fun createSuggestedFriendItemViewModel(accountId: AccountId): SuggestedFriendItemViewModelImpl =
        SuggestedFriendItemViewModelImpl(
            accountId = accountId,
            userProfileRepository = userProfileRepository,
            profileViewModelHelper = profileViewModelHelper,
            userProfileNavigator = userProfileNavigator,
            scope = scope,
            friendsRepository = friendsRepository,
            asyncExecutorProvider = asyncExecutorProvider,
            hapticFeedbackProducer = hapticFeedbackProducer,
        )
}
