/*
 * Rebuilds each emitted list of explore sections, replacing every section with a wrapped
 * counterpart that carries the tracker, instance id and path read from the shared
 * ExploreModuleViewModelWithMetrics, then passes the new list downstream.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

/**
 * T stays generic; emit relies on each upstream value being a list of sections.
 */
internal class SectionsFlowCollector<T>(
    private val collector: FlowCollector<List<ExploreModuleViewModel.ExploreSectionViewModel>>,
    private val metrics: ExploreModuleViewModelWithMetrics,
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast only checks that the value is a List; each element's type is settled by the
        // when below. Mapping keeps the order and size, so an empty list is forwarded as an empty
        // list.
        val sections = (value as List<ExploreModuleViewModel.ExploreSectionViewModel>).map {
            // Each branch smart-casts the section so that the matching wrapViewModel overload is
            // chosen; any other section type aborts the whole emission with an exception naming
            // the seven accepted types.
            when (it) {
                is ExploreModuleViewModel.HomeSpaceSectionViewModel -> wrapViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path)
                is ExploreModuleViewModel.YourClubsSectionViewModel -> wrapViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path)
                is ExploreModuleViewModel.PublicExperienceSpacesSectionViewModel -> wrapViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path)
                is ExploreModuleViewModel.PublicSpacesSectionViewModel -> wrapViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path)
                is ExploreModuleViewModel.RecentSpacesSectionViewModel -> wrapViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path)
                is ExploreModuleViewModel.SearchResultsSectionViewModel -> wrapViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path)
                is ExploreModuleViewModel.JoinByCodeSectionViewModel -> wrapViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path)
                else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.space.ExploreModuleViewModel.HomeSpaceSectionViewModel, live.bunch.viewmodel.space.ExploreModuleViewModel.YourClubsSectionViewModel, live.bunch.viewmodel.space.ExploreModuleViewModel.PublicExperienceSpacesSectionViewModel, live.bunch.viewmodel.space.ExploreModuleViewModel.PublicSpacesSectionViewModel, live.bunch.viewmodel.space.ExploreModuleViewModel.RecentSpacesSectionViewModel, live.bunch.viewmodel.space.ExploreModuleViewModel.SearchResultsSectionViewModel, live.bunch.viewmodel.space.ExploreModuleViewModel.JoinByCodeSectionViewModel].")
            }
        }
        // Emits only after every section is wrapped, so downstream never sees a partly wrapped
        // list.
        collector.emit(sections)
    }
}
