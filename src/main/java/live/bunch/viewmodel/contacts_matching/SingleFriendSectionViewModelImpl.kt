/*
 * Wraps one friend prospect as a list section with exactly one item, and that prospect is already
 * selected. Each read of items builds a new item view model that shares this Koin scope.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import live.bunch.model.FriendProspect
import live.bunch.model.FriendProspectId
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

class SingleFriendSectionViewModelImpl(
    override val scope: Scope,
    private val matchedFriend: FriendProspect
) : MatchedFriendsViewModel.SingleFriendSectionViewModel, KoinScopeComponent {

    override val selections: Flow<List<FriendProspectId>> = flowOf(listOf(matchedFriend.friendProspectId))

    override val items: Flow<List<MatchedFriendsViewModel.SingleFriendSectionViewModel.SingleFriendItemViewModel>>
        get() = flowOf(listOf(SingleFriendItemViewModelImpl(scope, matchedFriend)))

    /**
     * Constant, so any two single-friend sections diff as the same item, whichever prospect they
     * hold.
     */
    override val diffableKey: DiffableKey
        get() = DiffableKey("SingleFriendSection")
}
