package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each collector so that every upstream value passes through unchanged.
 */
class PrivacyPolicyUrlFlow(private val flow: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(PrivacyPolicyUrlFlowCollector(collector))
    }
}
