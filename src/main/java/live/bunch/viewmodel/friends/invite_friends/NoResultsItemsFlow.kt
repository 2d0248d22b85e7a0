/*
 * A flow of no-results item lists that collects its upstream through a NoResultsItemsCollector, so
 * callers receive lists whose items are already wrapped with the section's metrics.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoResultsItemsFlow(
    private val upstream: Flow<List<InviteFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel>>,
    private val metrics: InviteFriendsModalViewModelWithMetrics.NoResultsSectionViewModelWithMetrics
) : Flow<List<InviteFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<InviteFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel>>) {
        // Each collect call builds a new NoResultsItemsCollector, so wrapping runs again on every
        // collection and nothing is cached between collections.
        upstream.collect(
            NoResultsItemsCollector(
                collector = collector,
                metrics = metrics
            )
        )
    }
}
