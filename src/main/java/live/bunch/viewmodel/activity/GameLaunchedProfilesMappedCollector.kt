/*
 * Forwards each upstream list of launched-game entries with every entry wrapped through
 * wrapViewModel, using the metrics tracker, instance id and path. The when smart-casts each entry
 * from the GameLaunchedViewModel base type, so the wrapViewModel call matching its subtype is
 * chosen.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class GameLaunchedProfilesMappedCollector<T>(
    private val collector: FlowCollector<List<SelectActivityViewModel.GameLaunchedViewModel>>,
    private val metrics: SelectActivityViewModelWithMetrics.GameItemViewModelWithMetrics
) : FlowCollector<T> {

    // Wraps each launched profile according to its concrete type; unknown types are rejected.
    override suspend fun emit(value: T) {
        collector.emit((value as List<SelectActivityViewModel.GameLaunchedViewModel>).map {
            // Example: [profile, additional profile] emits two wrapped entries in that order; any
            // other subtype throws, so nothing from that list is emitted and the exception
            // propagates out of collect.
            when (it) {
                is SelectActivityViewModel.GameLaunchedProfileViewModel -> it.wrapViewModel(
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
                is SelectActivityViewModel.AdditionalGameLaunchedProfileViewModel -> it.wrapViewModel(
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
                else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.activity.SelectActivityViewModel.GameLaunchedProfileViewModel, live.bunch.viewmodel.activity.SelectActivityViewModel.AdditionalGameLaunchedProfileViewModel].")
            }
        })
    }
}
