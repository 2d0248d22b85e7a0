/*
 * Exposes a flow of explore item lists as space view model lists for the recent spaces section.
 * Each value is converted through RecentSpacesItemsCollector.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.space.ExploreModuleViewModel.ExploreItemViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel.SpaceViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModelWithMetrics.RecentSpacesSectionViewModelWithMetrics

class RecentSpacesItemsFlow(
	private val upstream: Flow<List<ExploreItemViewModel>>,
	private val metrics: RecentSpacesSectionViewModelWithMetrics
) : Flow<List<SpaceViewModel>> {
	/**
	 * Every collect call gets its own collector around the caller, while the metrics object is
	 * shared. Conversion errors end the collection.
	 */
	override suspend fun collect(collector: FlowCollector<List<SpaceViewModel>>) {
		upstream.collect(RecentSpacesItemsCollector(collector,metrics))
	}
}
