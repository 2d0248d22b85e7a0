/*
 * Exposes an untyped upstream flow as a flow of invite-friend item lists. Each collect subscribes
 * upstream once and relays every value through an InviteFriendsSectionItemsCollector built with
 * these metrics.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InviteFriendsSectionItemsFlow(
    private val flow: Flow<Any?>,
    private val metrics: ContextualHomeViewModelWithMetrics.InviteFriendsSectionViewModelWithMetrics
) : Flow<List<ContextualHomeViewModel.InviteFriendItemViewModel>> {
    override suspend fun collect(
        collector: FlowCollector<List<ContextualHomeViewModel.InviteFriendItemViewModel>>
    ) {
        flow.collect(
            InviteFriendsSectionItemsCollector(
                collector,
                metrics
            )
        )
    }
}
