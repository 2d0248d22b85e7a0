/*
 * Reuses the common suggested-friend logic for the notifications list, adding only a diff key for
 * each account.
 */
package live.bunch.viewmodel.party.modules.notifications.items

import live.bunch.model.AccountId
import live.bunch.viewmodel.friends.common.CommonSuggestedFriendViewModelImpl
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import org.koin.core.scope.Scope

internal class SuggestedFriendItemViewModelImpl(
    private val accountId: AccountId,
    override val scope: Scope
) : CommonSuggestedFriendViewModelImpl(accountId, scope),
    NotificationsModuleViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel {

    /**
     * The key is the account's raw id, so rows for the same account diff as one entry and keep
     * their identity when reordered.
     */
    override val diffableKey: DiffableKey = DiffableKey(accountId.rawValue)
}
