/*
 * Passes each Country downstream as its dial code, keeping upstream order and backpressure.
 */
package live.bunch.viewmodel.onboarding.auth

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Country

internal class DialCodeFlowCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Country> {
    override suspend fun emit(value: Country) = collector.emit(value.dialCode)
}
