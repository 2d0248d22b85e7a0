/*
 * Converts each section list emitted upstream into a list of wrapped section view models before it
 * reaches the downstream collector. Every element is passed to wrapViewModel together with the
 * tracker, instance id and path read from the shared metrics object. The when picks the first
 * matching subtype, and any subtype not listed aborts the emission. Positions and list length are
 * kept, so consumers see the same ordering as the source.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.activity.SelectActivityViewModel.ContinuePlayingSectionViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel.ExperiencesSectionViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel.GamesToDiscoverSectionViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel.InstantGamesSectionViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel.MoreGamesSectionViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel.NoResultsSectionViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel.OtherActivitiesSectionViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel.SectionViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel.TrendingGamesSectionViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel.YourGamesSectionViewModel
import live.bunch.viewmodel.wrapViewModel

/** Wraps every section view model of an emitted list with its metrics-tracking counterpart. */
class SectionWrappingCollector(
    private val collector: FlowCollector<List<SectionViewModel>>,
    private val metrics: SelectActivityViewModelWithMetrics,
) : FlowCollector<List<SectionViewModel>> {
  /**
   * Called once per upstream list. The wrapped list is built in full before the downstream emit,
   * which suspends until the downstream collector has handled it.
   */
  override suspend fun emit(value: List<SectionViewModel>) {
    // For example, [Experiences, NoResults] becomes two wrapped items in that same order, and an
    // empty list is forwarded as an empty list. A subtype not listed throws a plain Exception.
    // Nothing from that list is then emitted, and the exception propagates out of the surrounding
    // collect call.
    collector.emit(value.map { viewModel ->
      when (viewModel) {
        is ExperiencesSectionViewModel -> viewModel.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
        is InstantGamesSectionViewModel -> viewModel.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
        is OtherActivitiesSectionViewModel -> viewModel.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
        is ContinuePlayingSectionViewModel -> viewModel.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
        is GamesToDiscoverSectionViewModel -> viewModel.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
        is TrendingGamesSectionViewModel -> viewModel.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
        is YourGamesSectionViewModel -> viewModel.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
        is MoreGamesSectionViewModel -> viewModel.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
        is NoResultsSectionViewModel -> viewModel.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
        else -> throw Exception(
          "Unrecognized view model found.\n" + "Possible types: [live.bunch.viewmodel.activity.SelectActivityViewModel.ExperiencesSectionViewModel, live.bunch.viewmodel.activity.SelectActivityViewModel.InstantGamesSectionViewModel, live.bunch.viewmodel.activity.SelectActivityViewModel.OtherActivitiesSectionViewModel, " + "live.bunch.viewmodel.activity.SelectActivityViewModel.ContinuePlayingSectionViewModel, live.bunch.viewmodel.activity.SelectActivityViewModel.GamesToDiscoverSectionViewModel, live.bunch.viewmodel.activity.SelectActivityViewModel.TrendingGamesSectionViewModel, live.bunch.viewmodel.activity.SelectActivityViewModel.YourGamesSectionViewModel, live.bunch.viewmodel.activity.SelectActivityViewModel.MoreGamesSectionViewModel, live.bunch.viewmodel.activity.SelectActivityViewModel.NoResultsSectionViewModel]."
        )
      }
    })
  }
}
