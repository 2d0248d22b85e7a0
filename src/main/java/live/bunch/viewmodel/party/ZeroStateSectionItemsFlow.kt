/*
 * Presents an upstream flow as lists of InviteFriendsToStartViewModel items wrapped with the
 * zero-state section's metrics, using a ZeroStateSectionItemsMapCollector made on each collect.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ZeroStateSectionItemsFlow<T>(
    private val upstream: Flow<T>,
    private val metrics: NotificationsModuleViewModelWithMetrics.ZeroStateSectionViewModelWithMetrics,
) : Flow<List<NotificationsModuleViewModel.ZeroStateSectionViewModel.InviteFriendsToStartViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<NotificationsModuleViewModel.ZeroStateSectionViewModel.InviteFriendsToStartViewModel>>) {
        // Upstream work starts only here, once for each collector.
        upstream.collect(ZeroStateSectionItemsMapCollector(collector, metrics))
    }
}
