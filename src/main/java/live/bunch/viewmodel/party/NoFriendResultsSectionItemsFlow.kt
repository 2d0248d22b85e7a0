/*
 * Wraps a source flow of party item lists so each collection passes through a
 * NoFriendResultsSectionItemsCollector, which rewraps every item using this section's metrics.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoFriendResultsSectionItemsFlow(private val source: Flow<List<MyPartyModuleViewModel.MyPartyItemViewModel>>,
                                      private val metrics: MyPartyModuleViewModelWithMetrics.NoFriendResultsSectionViewModelWithMetrics) : Flow<List<MyPartyModuleViewModel.MyPartyItemViewModel>> {

	override suspend fun collect(collector: FlowCollector<List<MyPartyModuleViewModel.MyPartyItemViewModel>>) {
		// Each collect call collects source anew.
		source.collect(
				NoFriendResultsSectionItemsCollector(
						collector,
						metrics
				)
		)
	}

}
