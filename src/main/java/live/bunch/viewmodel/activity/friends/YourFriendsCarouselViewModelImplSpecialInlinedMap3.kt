/*
 * Wraps a partitions flow so that collecting it collects the partitions and maps each one to a
 * list of friend items through the companion collector class.
 */
package live.bunch.viewmodel.activity.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.activity.SelectActivityViewModel

/** Flow of carousel friend items built from a flow of friends partitions. */
class YourFriendsCarouselViewModelImplSpecialInlinedMap3(
    private val partitions: Flow<YourFriendsCarouselViewModelImpl.FriendsPartition>,
    private val viewModel: YourFriendsCarouselViewModelImpl,
) : Flow<List<SelectActivityViewModel.FriendItemViewModel>> {

  /**
   * Each call to collect starts its own collection of the partitions flow, and items are emitted
   * in the caller's coroutine.
   */
  override suspend fun collect(collector: FlowCollector<List<SelectActivityViewModel.FriendItemViewModel>>) {
        partitions.collect(
            YourFriendsCarouselViewModelImplSpecialInlinedMap3Collector(collector, viewModel)
        )
      }
}
