/*
 * Maps each list emitted upstream into a list of invite-friend items, passing every element to
 * wrapViewModel with the section's tracker, instance id and path. The outer list cast is
 * unchecked, so element types are checked only by the when. The output keeps the input's order and
 * size, and an empty list is forwarded as an empty list.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.InviteFriendsItemViewModel
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.ItemViewModel
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModelWithMetrics.InviteFriendsSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapViewModel

public class InviteFriendsItemsMapCollector(
  private val collector: FlowCollector<List<InviteFriendsItemViewModel>>,
  private val metrics: InviteFriendsSectionViewModelWithMetrics,

) : FlowCollector<Any?> {
  override suspend fun emit(`value`: Any?) {
    // Any element that is not an InviteFriendsItemViewModel throws here. Nothing is emitted for
    // that value, and the exception ends the upstream collection.
    val transformedValue: List<InviteFriendsItemViewModel> = (value as List<ItemViewModel>).map { upstreamViewModel ->
          when (upstreamViewModel) {
              is InviteFriendsItemViewModel -> wrapViewModel(upstreamViewModel, metrics.userActionTracker, metrics.instanceId, metrics.path)
              else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.InviteFriendsItemViewModel].")
          }
        }
    collector.emit(transformedValue)
  }

}
