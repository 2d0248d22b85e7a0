/*
 * Wraps a post-party friending navigator so that each navigation to the dialog is first reported
 * to the forward navigation tracker and then passed on with the same account ids.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.AccountId

class PostPartyFriendingViewModelWithMetricsNavigator(
    private val original: PostPartyFriendingViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : PostPartyFriendingViewModel.Navigator {

    override fun navigateToPostPartyFriendingViewModel(accountIds: List<AccountId>) {
        forwardNavigationTracker.navigatingTo("PostPartyFriending")

        original.navigateToPostPartyFriendingViewModel(accountIds = accountIds)
    }
}
