/*
 * Flow that exposes an untyped upstream as lists of wrapped add-friend items. Each collect call
 * collects upstream through a new FindFriendsFromContactsItemsCollector that uses this flow's
 * metrics.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FindFriendsFromContactsItemsFlow(
  private val upstream: Flow<Any?>,
  private val metrics: AddFriendsModalViewModelWithMetrics.FindFriendsFromContactsSectionViewModelWithMetrics,
) : Flow<List<AddFriendsModalViewModel.AddFriendItemViewModel>> {
  override suspend fun collect(collector: FlowCollector<List<AddFriendsModalViewModel.AddFriendItemViewModel>>) =
    upstream.collect(
      FindFriendsFromContactsItemsCollector(
        downstream = collector,
        metrics = metrics,
      )
    )
}
