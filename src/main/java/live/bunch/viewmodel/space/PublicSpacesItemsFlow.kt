/*
 * Exposes a flow of explore item lists as space view model lists for the public spaces section.
 * Each value is converted through PublicSpacesItemsCollector.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.space.ExploreModuleViewModel.ExploreItemViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel.SpaceViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModelWithMetrics.PublicSpacesSectionViewModelWithMetrics

class PublicSpacesItemsFlow(
	private val upstream: Flow<List<ExploreItemViewModel>>,
	private val metrics: PublicSpacesSectionViewModelWithMetrics
) : Flow<List<SpaceViewModel>> {
	/**
	 * Every collect call gets its own collector around the caller, while the metrics object is
	 * shared. Conversion errors end the collection.
	 */
	override suspend fun collect(collector: FlowCollector<List<SpaceViewModel>>) {
		upstream.collect(PublicSpacesItemsCollector(collector,metrics))
	}
}
