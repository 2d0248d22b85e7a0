/*
 * Builds the search-results section of the friends-and-chat list by joining the friend map from
 * the friends repository with the results from the user search helper. Each search result that
 * matches a friend becomes an item view model, and results with no matching friend are dropped
 * while the helper's order is kept. Visibility comes from the same item flow, and the see-all
 * action opens the party screen. All dependencies are resolved lazily from the scope passed in.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.model.friend.FriendDetails
import live.bunch.platform.TimestampProvider
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.search.UserSearchViewModelHelper
import live.bunch.viewmodel.util.isOnlineOrStillAround
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class SearchFriendsSectionViewModelImpl(
    override val scope: Scope
) : FriendsAndChatListViewModel.SearchFriendsSectionViewModel,
    CollapsableListSectionViewModel<FriendsAndChatListViewModel.ItemViewModel>,
    KoinScopeComponent {
    private val userSearchViewModelHelper by inject<UserSearchViewModelHelper>()
    private val friendsRepository by inject<FriendsRepository>()
    private val myPartyModuleNavigator by inject<MyPartyModuleViewModel.Navigator>()
    private val timestampProvider by inject<TimestampProvider>()

    override val diffableKey: DiffableKey = DiffableKey("searchFriendsSection")

    /**
     * The getter builds a new combined flow on each access, so `isVisible` and every other
     * collector run their own combine. Each one emits again whenever either source emits.
     */
    override val items: Flow<List<FriendItemViewModelImpl>>
        get() = combine(
            friendsRepository.friends,
            userSearchViewModelHelper.friendResults
        ) { friends, queryFriends ->
            queryFriends.map {
                // A search result missing from the friend map yields null and is removed by
                // `filterNotNull`.
                friends[it]?.let { friend ->
                    if (friend.presenceStatus.status.isOnlineOrStillAround(timestampProvider))
                        createFriendItemViewModel(friend)
                    else
                        createOfflineFriendItemViewModel(friend)
                }
            }
                .filterNotNull()
        }

    /**
     * False when no result matches a friend, for example when three search hits all miss the
     * friend map.
     */
    override val isVisible: Flow<Boolean>
        get() = items.map { it.isNotEmpty() }

    private fun createFriendItemViewModel(friendDetails: FriendDetails) =
        FriendItemViewModelImpl(friendDetails, scope)

    private fun createOfflineFriendItemViewModel(friendDetails: FriendDetails) =
        FriendItemViewModelImpl(friendDetails, scope)

    override fun onSeeAllTapped() {
        myPartyModuleNavigator.navigateToMyParty()
    }
}
