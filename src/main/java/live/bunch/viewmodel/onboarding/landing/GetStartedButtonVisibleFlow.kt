/*
 * Wraps a Boolean flow so that each collection runs the source through a
 * GetStartedButtonVisibleFlowCollector around the caller's collector.
 */
package live.bunch.viewmodel.onboarding.landing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetStartedButtonVisibleFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(GetStartedButtonVisibleFlowCollector(collector))
    }
}
