/*
 * Boolean flow that, on each collect, subscribes to the upstream action types and maps every one
 * through WaveActionCollector.
 */
package live.bunch.app.fragments.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.clubs.ClubDetailsViewModel.UserItemViewModel

class WaveActionFlow(
    private val upstream: Flow<UserItemViewModel.ActionType?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(WaveActionCollector(collector))
    }
}
