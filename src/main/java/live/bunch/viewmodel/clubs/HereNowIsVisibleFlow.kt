/*
 * Relays an upstream Boolean flow through HereNowIsVisibleFlowCollector, starting a new upstream
 * collection on each collect call.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HereNowIsVisibleFlow(
    private val flow: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(HereNowIsVisibleFlowCollector(collector))
    }
}
