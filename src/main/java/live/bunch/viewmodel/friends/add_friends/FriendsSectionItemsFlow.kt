/*
 * Turns each friend list emitted upstream into a list of the same length and order, with every
 * item passed through wrapViewModel along with the section metrics' tracker, instance id and path.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.FriendsSectionViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModelWithMetrics.FriendsSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapViewModel

// Wraps every emitted friend item so that it reports user actions through the section's metrics.
internal class FriendsSectionItemsFlow(
    private val upstream: Flow<List<FriendsSectionViewModel.FriendItemViewModel>>,
    private val metrics: FriendsSectionViewModelWithMetrics
) : Flow<List<FriendsSectionViewModel.FriendItemViewModel>> {

    /**
     * Each call to collect starts a fresh collection of the upstream, so two collectors each
     * trigger their own wrapping pass over every list.
     */
    override suspend fun collect(collector: FlowCollector<List<FriendsSectionViewModel.FriendItemViewModel>>) {
        // An empty upstream list is emitted as an empty list, and the metrics properties are read
        // for every item rather than captured once.
        upstream.collect { items ->
            collector.emit(
                items.map { it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path) }
            )
        }
    }
}
