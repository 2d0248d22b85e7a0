/*
 * Decorates an upstream flow of section item lists so collectors receive items wrapped with the
 * section's metrics context. Unlike AddFriendsItemsWithMetricsFlow, its collector places no limit
 * on which item kinds it accepts.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModelWithMetrics.OnboardingAddFriendsSectionViewModelWithMetrics

class OnboardingSectionItemsFlow(
    private val upstream: Flow<List<OnboardingAddFriendsViewModel.OnboardingAddFriendsItemViewModel>>,
    private val metrics: OnboardingAddFriendsSectionViewModelWithMetrics
) : Flow<List<OnboardingAddFriendsViewModel.OnboardingAddFriendsItemViewModel>> {
    override suspend fun collect(
        collector: FlowCollector<List<OnboardingAddFriendsViewModel.OnboardingAddFriendsItemViewModel>>
    ) {
        // Each collect call subscribes to upstream with its own new collector instance.
        upstream.collect(OnboardingSectionItemsCollector(downstream = collector, metrics))
    }
}
