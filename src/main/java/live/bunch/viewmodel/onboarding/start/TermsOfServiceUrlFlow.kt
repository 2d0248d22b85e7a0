/*
 * Wraps a String flow so that each collect call routes upstream values through a new
 * TermsOfServiceUrlCollector.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TermsOfServiceUrlFlow(val upstream: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TermsOfServiceUrlCollector(collector))
    }
}
