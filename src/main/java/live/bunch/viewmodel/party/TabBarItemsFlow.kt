/*
 * Wraps an upstream tab-bar item flow. Collecting it collects the upstream through a
 * TabBarItemsMappingCollector, which rewrites each emitted list using the given metrics.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TabBarItemsFlow(
	private val flow: Flow<List<PartyRoomViewModel.TabBarItemViewModel>>,
	private val metrics: PartyRoomViewModelWithMetrics
) : Flow<List<PartyRoomViewModel.TabBarItemViewModel>> {
	override suspend fun collect(collector: FlowCollector<List<PartyRoomViewModel.TabBarItemViewModel>>) {
		flow.collect(
			TabBarItemsMappingCollector(collector, metrics)
		)
	}
}
