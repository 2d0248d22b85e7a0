/*
 * Wraps another Navigator so each trip to the add-members modal is first reported to the
 * ForwardNavigationTracker, then delegated with the same excluded accounts.
 */
package live.bunch.viewmodel.friends.select_friends

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.AccountId
import live.bunch.viewmodel.navigation.NavigationResult

class AddGroupMembersModalViewModelWithMetricsNavigator(
    private val original: AddGroupMembersModalViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : AddGroupMembersModalViewModel.Navigator {

    override suspend fun navigateToAddGroupChatMembersModal(
        excludedAccounts: List<AccountId>
    ): NavigationResult<List<AccountId>> {
        // Tracking comes before delegation, so it is recorded even if the wrapped call throws.
        forwardNavigationTracker.navigatingTo("AddGroupMembersModal")
        return original.navigateToAddGroupChatMembersModal(excludedAccounts)
    }
}
