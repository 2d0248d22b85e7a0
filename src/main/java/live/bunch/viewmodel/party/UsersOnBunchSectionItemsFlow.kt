/*
 * Adapts an untyped upstream into a flow of party item lists. Each list goes through
 * UsersOnBunchSectionItemsMapCollector with this section's metrics, so the items arrive already
 * wrapped.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsersOnBunchSectionItemsFlow(
    private val upstream: Flow<Any?>,
    private val metrics: MyPartyModuleViewModelWithMetrics.UsersOnBunchSectionViewModelWithMetrics
) : Flow<List<MyPartyModuleViewModel.MyPartyItemViewModel>> {
    override suspend fun collect(
        collector: FlowCollector<List<MyPartyModuleViewModel.MyPartyItemViewModel>>
    ) {
        // Each collect call builds its own map collector, but every one of them shares the same
        // metrics object.
        upstream.collect(
            UsersOnBunchSectionItemsMapCollector<Any?>(collector, metrics)
        )
    }
}
