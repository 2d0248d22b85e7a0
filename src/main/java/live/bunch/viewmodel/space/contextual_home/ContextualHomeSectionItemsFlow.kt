/*
 * Adapts an untyped upstream flow into a flow of item lists for one section. Each collect
 * subscribes upstream through a new map collector that casts and wraps every emitted list.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel.ContextualHomeItemViewModel
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModelWithMetrics.ContextualHomeSectionViewModelWithMetrics

class ContextualHomeSectionItemsFlow(
    private val flow: Flow<*>,
    private val section: ContextualHomeSectionViewModelWithMetrics
): Flow<List<ContextualHomeItemViewModel>> {
    /**
     * Nothing is cached, so every call collects upstream again.
     */
    override suspend fun collect(collector: FlowCollector<List<ContextualHomeItemViewModel>>) {
        flow.collect(ContextualHomeSectionItemsMapCollector(collector, section))
    }
}
