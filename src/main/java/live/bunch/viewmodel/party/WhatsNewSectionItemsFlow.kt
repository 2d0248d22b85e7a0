/*
 * Adapts an upstream flow into lists of WhatsNew items that carry this section's metrics, and
 * hands the mapping of each value to WhatsNewSectionItemsMapCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WhatsNewSectionItemsFlow<T>(
    private val upstream: Flow<T>,
    private val metrics: NotificationsModuleViewModelWithMetrics.WhatsNewSectionViewModelWithMetrics,
) : Flow<List<NotificationsModuleViewModel.WhatsNewSectionViewModel.WhatsNewItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<NotificationsModuleViewModel.WhatsNewSectionViewModel.WhatsNewItemViewModel>>) {
        // Each collect builds its own map collector, and the collectors share only the metrics
        // object.
        upstream.collect(WhatsNewSectionItemsMapCollector(collector, metrics))
    }
}
