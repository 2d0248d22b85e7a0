/*
 * Decorates a flow of club-details sections. Each emitted list is mapped element by element
 * through wrapViewModel, using the user action tracker, instance id and path read from the metrics
 * object, and the resulting list goes to the downstream collector. ClubDetailsSectionsMapFlow
 * creates one of these for every collect call.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class ClubDetailsSectionsMapCollector(
    private val collector: FlowCollector<List<ClubDetailsViewModel.SectionViewModel>>,
    metrics: ClubDetailsViewModelWithMetrics
) : FlowCollector<List<ClubDetailsViewModel.SectionViewModel>> {
    private val metrics = metrics

    override suspend fun emit(value: List<ClubDetailsViewModel.SectionViewModel>) {
        // The list keeps its order and size, so an empty list is forwarded as empty. Any section
        // type other than the three matched ones throws, which ends the collection before this
        // list is emitted.
        val ret = value.map { viewModel ->
            when (viewModel) {
                is ClubDetailsViewModel.ClubChatSectionViewModel -> wrapViewModel(
                    viewModel,
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
                is ClubDetailsViewModel.HereNowSectionViewModel -> wrapViewModel(
                    viewModel,
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
                is ClubDetailsViewModel.NotHereSectionViewModel -> wrapViewModel(
                    viewModel,
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
                else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.clubs.ClubDetailsViewModel.ClubChatSectionViewModel, live.bunch.viewmodel.clubs.ClubDetailsViewModel.HereNowSectionViewModel, live.bunch.viewmodel.clubs.ClubDetailsViewModel.NotHereSectionViewModel].")
            }
        }

        collector.emit(ret)
    }
}
