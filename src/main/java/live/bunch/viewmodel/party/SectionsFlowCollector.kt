/*
 * Turns each upstream emission into a list of sections wrapped with the metrics object's tracker,
 * instance id and path, then emits that list downstream in the same order.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapAnyViewModel

class SectionsFlowCollector(private val collector: FlowCollector<List<MyPartyModuleViewModel.MyPartySectionViewModel>>, private val metrics: MyPartyModuleViewModelWithMetrics) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-List value throws here; an empty list passes through and is emitted as an empty
        // list.
        val models = value as List<MyPartyModuleViewModel.MyPartySectionViewModel>


        // Wrap every section so its user actions are tracked under this module's path
        val collection = models.map {
            // The wrapped result must still implement MyPartySectionViewModel, or this cast throws
            // and the whole emission fails.
            it.wrapAnyViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path) as MyPartyModuleViewModel.MyPartySectionViewModel
        }
        collector.emit(
            collection
        )
    }
}
