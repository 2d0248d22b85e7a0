/*
 * Converts each upstream list into space view models bound to the public spaces section's tracker,
 * instance id and path. It is used by PublicSpacesItemsFlow for every collection.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.space.ExploreModuleViewModel.ExploreItemViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel.SpaceViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModelWithMetrics.PublicSpacesSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapViewModel

class PublicSpacesItemsCollector<T>(
	private val collector: FlowCollector<List<SpaceViewModel>>,
	private val metrics: PublicSpacesSectionViewModelWithMetrics
) : FlowCollector<T> {
	/**
	 * Every item is mapped before the single downstream emit. So one item that is not a
	 * SpaceViewModel throws and that whole list is dropped. For example, a list of three spaces
	 * emits three wrapped entries.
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
