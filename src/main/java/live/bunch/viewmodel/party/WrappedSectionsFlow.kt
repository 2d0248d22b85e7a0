/*
 * Flow wrapper whose every collect subscribes to the upstream through a fresh
 * WrappedSectionsCollector, so each collector receives section lists already wrapped for metrics,
 * with nothing cached between collections.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WrappedSectionsFlow(
    private val upstream: Flow<List<NotificationsModuleViewModel.NotificationsSectionViewModel>>,
    private val metrics: NotificationsModuleViewModelWithMetrics,
) : Flow<List<NotificationsModuleViewModel.NotificationsSectionViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<NotificationsModuleViewModel.NotificationsSectionViewModel>>) {
        upstream.collect(WrappedSectionsCollector(collector, metrics))
    }
}
