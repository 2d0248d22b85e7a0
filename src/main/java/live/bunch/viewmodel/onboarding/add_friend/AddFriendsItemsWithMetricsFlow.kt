/*
 * Decorates an upstream flow of add-friend item lists so that every list reaching a collector has
 * its items wrapped for user-action tracking.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModelWithMetrics.AddFriendsSectionViewModelWithMetrics

class AddFriendsItemsWithMetricsFlow(
    private val upstream: Flow<List<OnboardingAddFriendsViewModel.OnboardingAddFriendsItemViewModel>>,
    private val metrics: AddFriendsSectionViewModelWithMetrics
) : Flow<List<OnboardingAddFriendsViewModel.OnboardingAddFriendsItemViewModel>> {
    override suspend fun collect(
        collector: FlowCollector<List<OnboardingAddFriendsViewModel.OnboardingAddFriendsItemViewModel>>
    ) {
        // Collection is cold: each collect call subscribes to upstream anew, with a fresh
        // collector bound to that caller.
        upstream.collect(AddFriendsItemsWithMetricsCollector(downstream = collector, metrics))
    }
}
