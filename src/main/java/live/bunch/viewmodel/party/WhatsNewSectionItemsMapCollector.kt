/*
 * Takes each upstream value as a list of WhatsNew items and maps it to a new list in which every
 * item goes through wrapViewModel with the section's tracker, instance id and path.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

internal class WhatsNewSectionItemsMapCollector<T>(
    private val downstream: FlowCollector<List<NotificationsModuleViewModel.WhatsNewSectionViewModel.WhatsNewItemViewModel>>,
    private val metrics: NotificationsModuleViewModelWithMetrics.WhatsNewSectionViewModelWithMetrics,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as List<NotificationsModuleViewModel.WhatsNewSectionViewModel.WhatsNewItemViewModel>).map { it.wrapped() })
    }

    /**
     * Unlike the other section collectors shown, this one passes the item explicitly as the first
     * argument to wrapViewModel.
     */
    private fun NotificationsModuleViewModel.WhatsNewSectionViewModel.WhatsNewItemViewModel.wrapped() = wrapViewModel(this, metrics.userActionTracker, metrics.instanceId, metrics.path)
}
