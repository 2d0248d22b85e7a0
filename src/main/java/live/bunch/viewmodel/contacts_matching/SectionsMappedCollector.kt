/*
 * Sits between a sections flow and its collector, wrapping each emitted section with metrics
 * tracking, using the tracker, instance id and path of the enclosing matched-friends metrics view
 * model, so each list reaches the downstream collector already wrapped.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

internal class SectionsMappedCollector(
    private val collector: FlowCollector<List<MatchedFriendsViewModel.MatchedFriendsSectionViewModel>>,
    private val metrics: MatchedFriendsViewModelWithMetrics
) : FlowCollector<List<MatchedFriendsViewModel.MatchedFriendsSectionViewModel>> {
    override suspend fun emit(value: List<MatchedFriendsViewModel.MatchedFriendsSectionViewModel>) {
        collector.emit(value.map {
            // Only the two section kinds are supported; any other subtype throws, which aborts the
            // emit and ends collection with that exception.
            when (it) {
                is MatchedFriendsViewModel.SingleFriendSectionViewModel -> it.wrapViewModel(
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
                is MatchedFriendsViewModel.MultipleFriendsSectionViewModel -> it.wrapViewModel(
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
                else ->  { throw Exception("Unrecognized view model found.${"\n"}Possible types: ${listOf("[${MatchedFriendsViewModel.SingleFriendSectionViewModel::class.qualifiedName}",MatchedFriendsViewModel.MultipleFriendsSectionViewModel::class.qualifiedName).joinToString()}].") }
            }
        })
    }
}
