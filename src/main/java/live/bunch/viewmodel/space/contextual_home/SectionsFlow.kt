/*
 * Turns an untyped flow of section lists into a flow of section view models wrapped with the
 * owning view model's tracking data. Each collect call subscribes to the source through a
 * Collector. The Collector casts each emission to a list and passes every element through
 * wrapViewModel. It reads the tracker, instance id and path from viewModel on each emission, so
 * later changes to them reach later lists.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

class SectionsFlow(
    private val source: Flow<Any?>,
    private val viewModel: ContextualHomeViewModelWithMetrics
) : Flow<List<ContextualHomeViewModel.ContextualHomeSectionViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<ContextualHomeViewModel.ContextualHomeSectionViewModel>>) {
        source.collect(Collector(collector, viewModel))
    }

    class Collector<T>(
        private val collector: FlowCollector<List<ContextualHomeViewModel.ContextualHomeSectionViewModel>>,
        private val viewModel: ContextualHomeViewModelWithMetrics
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The list cast does not check element types, so a wrong element only shows up in the
            // when below, and a value that is not a List throws at once. Each branch passes the
            // same three arguments, and the smart-cast type picks which wrapViewModel is called.
            collector.emit((value as List<ContextualHomeViewModel.ContextualHomeSectionViewModel>).map { model ->
                when (model) {
                    is ContextualHomeViewModel.PartiesHappeningSectionViewModel -> model.wrapViewModel(
                        viewModel.userActionTracker,
                        viewModel.instanceId,
                        viewModel.path,
                    )
                    is ContextualHomeViewModel.InviteFriendsSectionViewModel -> model.wrapViewModel(
                        viewModel.userActionTracker,
                        viewModel.instanceId,
                        viewModel.path,
                    )
                    is ContextualHomeViewModel.HereNowSectionViewModel -> model.wrapViewModel(
                        viewModel.userActionTracker,
                        viewModel.instanceId,
                        viewModel.path,
                    )
                    else -> {
                        // Any other section type aborts the whole emission, so no partial list is
                        // passed downstream.
                        throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel.PartiesHappeningSectionViewModel, live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel.InviteFriendsSectionViewModel, live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel.HereNowSectionViewModel].")
                    }
                }
            })
        }
    }
}
