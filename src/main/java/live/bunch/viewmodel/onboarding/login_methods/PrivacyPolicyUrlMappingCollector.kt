/*
 * Passes each privacy policy URL string to the downstream collector unchanged, suspending until
 * that collector's emit returns.
 */
package live.bunch.viewmodel.onboarding.login_methods

import kotlinx.coroutines.flow.FlowCollector

class PrivacyPolicyUrlMappingCollector(private val collector: FlowCollector<String>) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(
            value
        )
    }

}
