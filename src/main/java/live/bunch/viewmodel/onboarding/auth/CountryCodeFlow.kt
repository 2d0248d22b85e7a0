/*
 * Maps a flow of Country values to their codes by having the upstream emit into a wrapping
 * collector.
 */
package live.bunch.viewmodel.onboarding.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Country
import live.bunch.model.CountryCode

internal class CountryCodeFlow(
    private val upstream: Flow<Country>
) : Flow<CountryCode> {
    /**
     * Each collection starts the upstream anew with its own fresh wrapper.
     */
    override suspend fun collect(collector: FlowCollector<CountryCode>) =
        upstream.collect(
            collector = CountryCodeFlowCollector(
                collector = collector
            )
        )
}
