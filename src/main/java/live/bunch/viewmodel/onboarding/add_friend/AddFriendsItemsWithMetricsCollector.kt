/*
 * Wraps every item of each upstream list of onboarding add-friend items with the section's metrics
 * context, then forwards the rebuilt list downstream. AddFriendsItemsWithMetricsFlow creates one
 * instance per collect call. It keeps no state beyond the downstream collector and the metrics
 * object, whose tracker, instance id and path are read again on every emission.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.FriendProspectItemViewModel
import live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.InviteContactItemViewModel
import live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.LocalContactItemViewModel
import live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModelWithMetrics.AddFriendsSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapViewModel

/**
 * Generic in T only to satisfy FlowCollector; every value emitted here must actually be a list of
 * item view models.
 */
class AddFriendsItemsWithMetricsCollector<T>(
    private val downstream: FlowCollector<List<OnboardingAddFriendsViewModel.OnboardingAddFriendsItemViewModel>>,
    private val metrics: AddFriendsSectionViewModelWithMetrics
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The new list keeps upstream order and is built in full before emit, so an unrecognized
        // element throws before the downstream sees any part of that list.
        downstream.emit((value as List<OnboardingAddFriendsViewModel.OnboardingAddFriendsItemViewModel>)
            .map { viewModel ->
                // Each known item type is wrapped so that its user actions are tracked.
                when (viewModel) {
                    is FriendProspectItemViewModel -> {
                        wrapViewModel(viewModel, metrics.userActionTracker, metrics.instanceId, metrics.path)
                    }
                    is LocalContactItemViewModel -> {
                        wrapViewModel(viewModel, metrics.userActionTracker, metrics.instanceId, metrics.path)
                    }
                    is InviteContactItemViewModel -> {
                        wrapViewModel(viewModel, metrics.userActionTracker, metrics.instanceId, metrics.path)
                    }
                    else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.FriendProspectItemViewModel, live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.LocalContactItemViewModel, live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.InviteContactItemViewModel].")
                }
            }
        )
    }
}
