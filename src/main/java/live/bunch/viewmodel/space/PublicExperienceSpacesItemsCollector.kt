/*
 * Converts each list emitted upstream into a list of space view models bound to one section's
 * metrics, then passes it downstream. It is created by PublicExperienceSpacesItemsFlow for each
 * collection.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.space.ExploreModuleViewModel.ExploreItemViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel.SpaceViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModelWithMetrics.PublicExperienceSpacesSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapViewModel

class PublicExperienceSpacesItemsCollector<T>(
	private val collector: FlowCollector<List<SpaceViewModel>>,
	private val metrics: PublicExperienceSpacesSectionViewModelWithMetrics
) : FlowCollector<T> {
	/**
	 * The value is cast to a list without checking its element type, and every item is mapped
	 * before anything is sent on. So one item that is not a SpaceViewModel throws and nothing from
	 * that list reaches the downstream collector. An empty list is passed on as an empty list.
	 */
	override suspend fun emit(value: T) {
		collector.emit(
			(value as List<ExploreItemViewModel>).map { viewModel ->
				when (viewModel) {
					is SpaceViewModel -> wrapViewModel(viewModel, metrics.userActionTracker, metrics.instanceId, metrics.path)
					else -> throw Exception("Unrecognized view model found.\nPossible types: [${SpaceViewModel::class.qualifiedName}].")
				}
			}
		)
	}
}
