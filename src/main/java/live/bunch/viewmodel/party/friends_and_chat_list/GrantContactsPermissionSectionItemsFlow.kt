/*
 * Exposes an untyped upstream flow as lists of GrantContactsPermissionItemViewModel; every collect
 * creates a GrantContactsPermissionSectionItemsCollector with the same metrics, so all collections
 * wrap items with identical tracking values.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GrantContactsPermissionSectionItemsFlow(
    private val upstream: Flow<@JvmWildcard Any?>,
    private val metrics: FriendsAndChatListViewModelWithMetrics.GrantContactsPermissionSectionViewModelWithMetrics
) : Flow<List<FriendsAndChatListViewModel.GrantContactsPermissionItemViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<FriendsAndChatListViewModel.GrantContactsPermissionItemViewModel>>) {
        upstream.collect(GrantContactsPermissionSectionItemsCollector(collector, metrics))
    }
}
