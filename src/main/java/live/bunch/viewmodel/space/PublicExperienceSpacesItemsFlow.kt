/*
 * Adapts a flow of explore item lists into a flow of space view model lists for the public
 * experience spaces section. Each emitted list is converted by
 * PublicExperienceSpacesItemsCollector.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.space.ExploreModuleViewModel.ExploreItemViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel.SpaceViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModelWithMetrics.PublicExperienceSpacesSectionViewModelWithMetrics

class PublicExperienceSpacesItemsFlow(
	private val upstream: Flow<List<ExploreItemViewModel>>,
	private val metrics: PublicExperienceSpacesSectionViewModelWithMetrics
) : Flow<List<SpaceViewModel>> {
	/**
	 * A new collector is built for every collect call, pairing this caller with the shared
	 * metrics. An exception thrown during conversion ends collection.
	 */
	override suspend fun collect(collector: FlowCollector<List<SpaceViewModel>>) {
		upstream.collect(PublicExperienceSpacesItemsCollector(collector,metrics))
	}
}
