/*
 * Provides the suggested-friend row for the friends-and-chat list, taking its behaviour from the
 * common suggested-friend implementation for this account and scope.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import live.bunch.model.AccountId
import live.bunch.viewmodel.friends.common.CommonSuggestedFriendViewModelImpl
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.scope.Scope

class SuggestedFriendItemViewModelImpl(
    override val scope: Scope,
    private val accountId: AccountId,
) : CommonSuggestedFriendViewModelImpl(accountId, scope),
    FriendsAndChatListViewModel.SuggestedFriendItemViewModel {

    /**
     * The key is the account's raw value, so rows are matched per account when the list is diffed.
     */
    override val diffableKey = DiffableKey(accountId.rawValue)
}
