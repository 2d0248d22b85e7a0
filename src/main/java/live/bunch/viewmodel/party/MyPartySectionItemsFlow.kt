/*
 * Wraps a source flow of party item lists so each collection routes its emissions through a
 * MyPartySectionItemsCollector carrying this section's metrics.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyPartySectionItemsFlow(private val source: Flow<List<MyPartyModuleViewModel.MyPartyItemViewModel>>,
                              private val metrics: MyPartyModuleViewModelWithMetrics.MyPartySectionViewModelWithMetrics) : Flow<List<MyPartyModuleViewModel.MyPartyItemViewModel>> {

	override suspend fun collect(collector: FlowCollector<List<MyPartyModuleViewModel.MyPartyItemViewModel>>) {
		// Cold: every collect call starts a new collection of source.
		source.collect(
				MyPartySectionItemsCollector(
						collector,
						metrics
				)
		)
	}

}
