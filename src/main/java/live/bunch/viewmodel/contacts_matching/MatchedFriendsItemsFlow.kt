/*
 * Turns an upstream flow of matched-friend item lists into one whose collectors receive each list
 * only after MatchedFriendsItemsCollector has wrapped its items. The one metrics object passed in
 * is shared by every collection of this flow.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.contacts_matching.MatchedFriendsViewModelWithMetrics.MatchedFriendsSectionViewModelWithMetrics

public class MatchedFriendsItemsFlow(private val upstream: Flow<List<MatchedFriendsViewModel.MatchedFriendsItemViewModel>>, private val metrics: MatchedFriendsSectionViewModelWithMetrics): Flow<List<MatchedFriendsViewModel.MatchedFriendsItemViewModel>> {

	@InternalCoroutinesApi public override suspend fun collect(collector: FlowCollector<List<MatchedFriendsViewModel.MatchedFriendsItemViewModel>>) {
		// Each collect call builds its own collector wrapper.
		upstream.collect(MatchedFriendsItemsCollector(collector, metrics))
	}
}
