/*
 * Exposes an untyped upstream flow as a list of My Party sections; each collect routes every
 * upstream emission through SectionsFlowCollector, which uses the metrics wrapper to wrap each
 * section.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionsFlow(private val flow: Flow<Any?>, private val metrics: MyPartyModuleViewModelWithMetrics) : Flow<List<MyPartyModuleViewModel.MyPartySectionViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<MyPartyModuleViewModel.MyPartySectionViewModel>>) {
        flow.collect(
            SectionsFlowCollector(
                collector,
                metrics
            )
        )
    }
}
