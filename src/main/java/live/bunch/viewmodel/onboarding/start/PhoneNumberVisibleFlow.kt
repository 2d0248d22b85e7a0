/*
 * Wraps a Boolean flow so that every collect call routes upstream values through a new
 * PhoneNumberVisibleCollector.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneNumberVisibleFlow(val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PhoneNumberVisibleCollector(collector))
    }
}
