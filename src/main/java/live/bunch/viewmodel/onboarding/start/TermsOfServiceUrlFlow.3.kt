package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collecting this collects the original flow, each value forwarded as is.
 */
class TermsOfServiceUrlFlow(private val flow: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(TermsOfServiceUrlCollector(collector))
    }
}
