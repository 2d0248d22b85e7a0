/*
 * Forwards only true values to the wrapped collector and silently drops every false emission.
 */
package live.bunch.viewmodel.onboarding.landing

import kotlinx.coroutines.flow.FlowCollector

public class FilteredReferralCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
