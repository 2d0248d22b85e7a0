/*
 * Lazily maps a sections flow: each collect subscribes to upstream afresh through a new
 * SectionsMappedCollector, so sections are rewrapped with metrics on every collection.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SectionsMappedFlow(
    private val upstream: Flow<List<MatchedFriendsViewModel.MatchedFriendsSectionViewModel>>,
    private val metrics: MatchedFriendsViewModelWithMetrics
) : Flow<List<MatchedFriendsViewModel.MatchedFriendsSectionViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<MatchedFriendsViewModel.MatchedFriendsSectionViewModel>>) {
        upstream.collect(SectionsMappedCollector(collector, metrics))
    }
}
