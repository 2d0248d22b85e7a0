/*
 * Wraps a Boolean flow so each collection passes the source's values through a
 * LoadingFlowCollector.
 */
package live.bunch.viewmodel.onboarding.landing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // T is Boolean here, so the collector's cast holds for every value.
        source.collect(LoadingFlowCollector(collector))
    }
}
