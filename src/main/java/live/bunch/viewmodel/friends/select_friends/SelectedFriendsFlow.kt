/*
 * Wraps an upstream flow of selected friend lists so that every list it emits passes through a
 * metrics-adding collector before reaching the caller.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.SelectedFriendItemViewModel

class SelectedFriendsFlow(
    private val upstream: Flow<List<SelectedFriendItemViewModel>>,
    private val metrics: SelectFriendsModalViewModelWithMetrics
) : Flow<List<SelectedFriendItemViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<SelectedFriendItemViewModel>>) {
        // Each collect call subscribes to upstream anew and builds a fresh wrapping collector
        // around the given downstream collector.
        upstream.collect(
            SelectedFriendsFlowCollector(
                collector,
                metrics
            )
        )
    }
}
