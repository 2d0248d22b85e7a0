/*
 * Wraps a flow of zero-state item lists so that collecting it goes through a
 * ZeroStateItemsCollector. Collectors then see items already wrapped with the section's metrics.
 * Nothing runs until collect is called.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZeroStateItemsFlow(
    val flow: Flow<List<InviteFriendsModalViewModel.ZeroStateSectionViewModel.ZeroStateItemViewModel>>,
    val metrics: InviteFriendsModalViewModelWithMetrics.ZeroStateSectionViewModelWithMetrics
): Flow<List<InviteFriendsModalViewModel.ZeroStateSectionViewModel.ZeroStateItemViewModel>> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<List<InviteFriendsModalViewModel.ZeroStateSectionViewModel.ZeroStateItemViewModel>>) {
        // A fresh collector is made for each collect call, and all of them share the one metrics
        // object.
        flow.collect(ZeroStateItemsCollector(collector, metrics))
    }
}
