/*
 * Exposes an untyped upstream flow as a flow of party item lists. Each collect subscribes upstream
 * once and relays every value through a PartiesHappeningSectionItemsCollector built with these
 * metrics.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PartiesHappeningSectionItemsFlow(
    private val flow: Flow<Any?>,
    private val metrics: ContextualHomeViewModelWithMetrics.PartiesHappeningSectionViewModelWithMetrics
) : Flow<List<ContextualHomeViewModel.PartyItemViewModel>> {
    override suspend fun collect(
        collector: FlowCollector<List<ContextualHomeViewModel.PartyItemViewModel>>
    ) {
        flow.collect(
            PartiesHappeningSectionItemsCollector(
                collector,
                metrics
            )
        )
    }
}
