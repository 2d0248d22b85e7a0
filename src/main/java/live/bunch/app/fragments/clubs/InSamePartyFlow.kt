/*
 * Boolean flow that, on each collect, subscribes to the upstream action types and maps every one
 * through InSamePartyCollector.
 */
package live.bunch.app.fragments.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.clubs.ClubDetailsViewModel.UserItemViewModel

class InSamePartyFlow(
    private val upstream: Flow<UserItemViewModel.ActionType?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(InSamePartyCollector(collector))
    }
}
