/*
 * Exposes an untyped flow as a flow of wrapped invite-friends item lists. Each collect builds an
 * InviteFriendsItemsCollector that carries the same metrics.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InviteFriendsItemsFlow(
    private val flow: Flow<Any?>,
    private val metrics: ChatListViewModelWithMetrics.InviteFriendsSectionViewModelWithMetrics,
) : Flow<List<ChatListViewModel.InviteFriendsItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<ChatListViewModel.InviteFriendsItemViewModel>>) {
        flow.collect(InviteFriendsItemsCollector(collector, metrics))
    }
}
