/*
 * Turns each list emitted upstream into a list of invite-friend items wrapped with the section's
 * tracker, instance id and path, and forwards the result in one emit.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

internal class InviteFriendsSectionItemsCollector(
    private val collector: FlowCollector<List<ContextualHomeViewModel.InviteFriendItemViewModel>>,
    private val metrics: ContextualHomeViewModelWithMetrics.InviteFriendsSectionViewModelWithMetrics
) : FlowCollector<Any?> {

    override suspend fun emit(
        value: Any?
    ) {
        collector.emit(
            (value as List<ContextualHomeViewModel.ContextualHomeItemViewModel>).map {
                @Suppress("UNCHECKED_CAST")
                when (it) {
                    is ContextualHomeViewModel.InviteFriendItemViewModel -> wrapViewModel(
                        it,
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    else -> throw Exception(
                        "Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel.InviteFriendItemViewModel]."
                    )
                }
            }
        )
    }
}
