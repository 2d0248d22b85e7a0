/*
 * Exposes an upstream action-type flow unchanged, with every value routed through
 * UserItemActionTypeCollector before it reaches the caller's collector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserItemActionTypeFlow(private val upstream: Flow<ClubDetailsViewModel.UserItemViewModel.ActionType>) :
    Flow<ClubDetailsViewModel.UserItemViewModel.ActionType> {
    /**
     * Each collect call wraps the caller's collector anew and collects upstream through it.
     */
    override suspend fun collect(collector: FlowCollector<ClubDetailsViewModel.UserItemViewModel.ActionType>) =
        upstream.collect(UserItemActionTypeCollector(collector))
}
