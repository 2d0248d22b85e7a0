/*
 * Exposes whether a party is locked as a non-null Boolean flow. The nullable upstream is collected
 * through a LockedFlowCollector.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyDetails

class LockedFlow(
    private val flow: Flow<PartyDetails?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(LockedFlowCollector(collector))
    }
}
