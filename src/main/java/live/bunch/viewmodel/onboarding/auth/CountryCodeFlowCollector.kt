/*
 * Forwards each Country downstream as only its code, suspending until the downstream collector
 * accepts it.
 */
package live.bunch.viewmodel.onboarding.auth

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Country
import live.bunch.model.CountryCode

internal class CountryCodeFlowCollector(
    private val collector: FlowCollector<CountryCode>
) : FlowCollector<Country> {
    override suspend fun emit(value: Country) = collector.emit(value.code)
}
