/*
 * Passes every item of each emitted add-friend list to wrapAnyViewModel with the section's
 * tracker, instance id and path, and accepts any item type.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModelWithMetrics.OnboardingAddFriendsSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapAnyViewModel

class OnboardingSectionItemsCollector<T>(
    private val downstream: FlowCollector<List<OnboardingAddFriendsViewModel.OnboardingAddFriendsItemViewModel>>,
    private val metrics: OnboardingAddFriendsSectionViewModelWithMetrics
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as List<OnboardingAddFriendsViewModel.OnboardingAddFriendsItemViewModel>)
            .map { viewModel ->
                wrapAnyViewModel(viewModel, metrics.userActionTracker, metrics.instanceId, metrics.path)
                        as OnboardingAddFriendsViewModel.OnboardingAddFriendsItemViewModel
            }
        )
    }
}
