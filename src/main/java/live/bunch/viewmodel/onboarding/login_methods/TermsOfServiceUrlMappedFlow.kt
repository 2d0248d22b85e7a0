/*
 * Collects the original terms of service URL flow through a TermsOfServiceUrlMappingCollector,
 * creating a fresh collector for each collection.
 */
package live.bunch.viewmodel.onboarding.login_methods

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TermsOfServiceUrlMappedFlow(
    private val flow: Flow<String>,
): Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(TermsOfServiceUrlMappingCollector(collector))
    }

}
