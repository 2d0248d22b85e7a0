/*
 * Maps a partition flow into friend item lists by wrapping each downstream collector in a
 * FriendItemsCollector.
 */
package live.bunch.viewmodel.activity.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.activity.SelectActivityViewModel

internal class FriendItemsFlow(
    private val source: Flow<YourFriendsCarouselViewModelImpl.FriendsPartition>,
    private val viewModel: YourFriendsCarouselViewModelImpl
) : Flow<List<SelectActivityViewModel.FriendItemViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<SelectActivityViewModel.FriendItemViewModel>>) {
        // Nothing is read from the source until collect runs, and every call collects the source
        // again.
        source.collect(FriendItemsCollector(collector, viewModel))
    }
}
