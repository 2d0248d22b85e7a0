/*
 * Exposes the invite-from-other-apps mapping as a cold flow. Each collection subscribes to the
 * untyped upstream through a fresh InviteFromOtherAppsItemsMapCollector that reuses the same
 * metrics.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.ItemViewModel
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModelWithMetrics.InviteFromOtherAppsCarouselItemViewModelWithMetrics

public class InviteFromOtherAppsItemsMapFlow(
  private val upstream: Flow<*>,
  private val metrics: InviteFromOtherAppsCarouselItemViewModelWithMetrics,

) : Flow<List<ItemViewModel>> {
  /**
   * The upstream collection runs in the caller's coroutine. An exception thrown by the mapping
   * collector comes back out of this call.
   */
  override suspend fun collect(collector: FlowCollector<List<ItemViewModel>>) {
    upstream.collect(InviteFromOtherAppsItemsMapCollector(collector, metrics))
  }

}
