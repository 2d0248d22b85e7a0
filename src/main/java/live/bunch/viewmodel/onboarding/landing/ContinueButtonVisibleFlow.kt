/*
 * Presents an untyped upstream flow as a flow of Boolean continue-button visibility, casting each
 * element through ContinueButtonVisibleFlowCollector on every collect.
 */
package live.bunch.viewmodel.onboarding.landing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ContinueButtonVisibleFlow(
    private val upstream: Flow<Any>
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ): Unit {
        upstream.collect(ContinueButtonVisibleFlowCollector(collector))
    }
}
