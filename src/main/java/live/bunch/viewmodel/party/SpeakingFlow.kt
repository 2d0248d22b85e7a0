/*
 * Wraps a Boolean flow so that each collect call collects the upstream flow and passes every value
 * through SpeakingCollector unchanged.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpeakingFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(SpeakingCollector(collector))
    }
}
