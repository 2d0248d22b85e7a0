/*
 * Relays item lists downstream after replacing each item with wrapAnyViewModel's result, using
 * this section's tracker, instance id and path.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapAnyViewModel

class NoFriendResultsSectionItemsCollector(private val collector: FlowCollector<List<MyPartyModuleViewModel.MyPartyItemViewModel>>,
                                           private val metrics: MyPartyModuleViewModelWithMetrics.NoFriendResultsSectionViewModelWithMetrics) : FlowCollector<List<MyPartyModuleViewModel.MyPartyItemViewModel>> {

	override suspend fun emit(value: List<MyPartyModuleViewModel.MyPartyItemViewModel>) {
		collector.emit(
				value.map {
					// Order and size are kept, so an empty list emits an empty list; a result that
					// is not a MyPartyItemViewModel fails the cast with ClassCastException.
					wrapAnyViewModel(
							it,
							metrics.userActionTracker,
							metrics.instanceId,
							metrics.path
					) as MyPartyModuleViewModel.MyPartyItemViewModel
				}
		)
	}
}
