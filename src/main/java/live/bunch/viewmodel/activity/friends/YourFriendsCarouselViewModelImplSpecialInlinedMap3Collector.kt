/*
 * Converts each incoming friends partition into friend item view models and forwards one list per
 * partition downstream.
 */
package live.bunch.viewmodel.activity.friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.activity.SelectActivityViewModel

/** Maps each friends partition to item view models for its offline friends. */
class YourFriendsCarouselViewModelImplSpecialInlinedMap3Collector(
    private val collector: FlowCollector<List<SelectActivityViewModel.FriendItemViewModel>>,
    private val viewModel: YourFriendsCarouselViewModelImpl,
) : FlowCollector<YourFriendsCarouselViewModelImpl.FriendsPartition> {

  override suspend fun emit(
      value: YourFriendsCarouselViewModelImpl.FriendsPartition,
  ) {
    // Sorting descending on a Boolean puts friends with a bitmoji first, and because the sort is
    // stable each group keeps its original order.
    val items =
        value.offlineFriends
            .sortedByDescending { it.bitmoji != null }
            .map { viewModel.createFriendItemViewModel(it) }
    collector.emit(items)
  }
}
