/*
 * Wraps an upstream boolean flow so that its collectors see only true values, by collecting
 * upstream through a FilteredReferralCollector.
 */
package live.bunch.viewmodel.onboarding.landing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FilteredReferralFlow(
    private val upstream: Flow<Boolean>
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            FilteredReferralCollector(collector)
        )
    }
}
