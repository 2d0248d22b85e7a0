package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.InviteFriendsItemViewModel
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModelWithMetrics.InviteFriendsSectionViewModelWithMetrics

/**
 * Applies the invite-friends mapping lazily. The upstream runs only when this flow is collected,
 * and every collection gets its own mapping collector sharing the same metrics.
 */
public class InviteFriendsItemsMapFlow(
  private val upstream: Flow<*>,
  private val metrics: InviteFriendsSectionViewModelWithMetrics,

) : Flow<List<InviteFriendsItemViewModel>> {
  override suspend fun collect(collector: FlowCollector<List<InviteFriendsItemViewModel>>) {
    upstream.collect(InviteFriendsItemsMapCollector(collector, metrics))
  }

}
