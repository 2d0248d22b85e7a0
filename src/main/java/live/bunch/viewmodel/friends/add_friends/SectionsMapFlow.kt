package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [kotlinx.coroutines.flow.Flow] that intercepts [List]<[AddFriendsModalViewModel.AddFriendSectionViewModel]>s emitted from some
 * underlying [kotlinx.coroutines.flow.Flow], wraps each section view model with
 * metrics tracking and re-emits the result.
 *
 * This is usually created by calling `map` on a [kotlinx.coroutines.flow.Flow].
 */
class SectionsMapFlow(
  private val upstream: Flow<List<AddFriendsModalViewModel.AddFriendSectionViewModel>>,
  private val viewModel: AddFriendsModalViewModelWithMetrics
): Flow<List<AddFriendsModalViewModel.AddFriendSectionViewModel>> {

  /**
   * Each collect starts a new collection of the underlying flow. Wrapping is redone on every
   * emitted list, so new wrappers are created each time.
   */
  override suspend fun collect(collector: FlowCollector<List<AddFriendsModalViewModel.AddFriendSectionViewModel>>) {
    upstream.collect(
      SectionsMapCollector(
        collector, viewModel
      )
    )
  }
}
