/*
 * Collects the original privacy policy URL flow through a PrivacyPolicyUrlMappingCollector,
 * creating a fresh collector for each collection.
 */
package live.bunch.viewmodel.onboarding.login_methods

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrivacyPolicyUrlMappedFlow(
    private val flow: Flow<String>,
): Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(PrivacyPolicyUrlMappingCollector(collector))
    }

}
