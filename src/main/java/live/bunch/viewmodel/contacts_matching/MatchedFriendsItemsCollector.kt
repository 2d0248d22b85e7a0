/*
 * Rewraps each emitted list of matched-friend item view models before forwarding it, binding every
 * item to the section's user action tracker, instance id and path.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.contacts_matching.MatchedFriendsViewModelWithMetrics.MatchedFriendsSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapAnyViewModel

public class MatchedFriendsItemsCollector(private val collector: FlowCollector<List<MatchedFriendsViewModel.MatchedFriendsItemViewModel>>, private val metrics: MatchedFriendsSectionViewModelWithMetrics): FlowCollector<List<MatchedFriendsViewModel.MatchedFriendsItemViewModel>> {

	public override suspend fun emit(value: List<MatchedFriendsViewModel.MatchedFriendsItemViewModel>) {
		// The mapped list keeps the same length and order as the input, and an empty list is
		// forwarded as empty.
		return collector.emit(value.map {
			it.wrapAnyViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
		})
	}
}
